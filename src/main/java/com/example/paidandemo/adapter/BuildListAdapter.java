/*
 * Renders MyBuilderBean.ListBean entries as selectable tags. Each tag shows the name, and both its
 * text colour and its background drawable are chosen from isSelect().
 */
package com.example.paidandemo.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyBuilderBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class BuildListAdapter extends BaseQuickAdapter<MyBuilderBean.ListBean, BaseViewHolder> {
    private Context mContent;
    public BuildListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BuildListAdapter(Context context, int layoutResId, List<MyBuilderBean.ListBean> data) {
        super(layoutResId, data);
        mContent = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, MyBuilderBean.ListBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        // An unselected item gets bule2 text and a selected item gets gray25. Both colour and
        // background are set on every bind so a reused row never keeps the previous item's state.
        tvName.setTextColor(mContext.getResources().getColor(!bean.isSelect() ? R.color.bule2 : R.color.gray25));
        if (bean.isSelect()){
            holder.setBackgroundRes(R.id.rl_item_line,R.drawable.bg_tag_blue);
        }else {
            holder.setBackgroundRes(R.id.rl_item_line,R.drawable.bg_tag_gray);
        }
    }
}
