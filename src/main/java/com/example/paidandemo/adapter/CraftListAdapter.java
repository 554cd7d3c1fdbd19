/*
 * Renders ListCraft.Craft items as selectable tags. Each tag shows the name, with text colour and
 * background drawable chosen from isSelect().
 */
package com.example.paidandemo.adapter;

import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.ListCraft;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class CraftListAdapter extends BaseQuickAdapter<ListCraft.Craft, BaseViewHolder> {
    
    public CraftListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CraftListAdapter(int layoutResId, List<ListCraft.Craft> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListCraft.Craft item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView textView = helper.getView(R.id.tv_name);
        // An unselected item gets white text and a selected item gets gray25. Both colour and
        // background are set on every bind so a reused row never keeps the previous item's state.
        textView.setTextColor(mContext.getResources().getColor(!item.isSelect() ? R.color.white : R.color.gray25));
        if (item.isSelect()){
            helper.setBackgroundRes(R.id.rl_item_line,R.drawable.bg_tag_blue);
        }else {
            helper.setBackgroundRes(R.id.rl_item_line,R.drawable.bg_tag_gray);
        }
    }
}
