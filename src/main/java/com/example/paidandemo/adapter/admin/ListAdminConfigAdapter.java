/*
 * Renders each admin config tag as a label showing the item's value. A selected item gets white
 * text on a blue tag background, and any other item gets gray text on a gray background.
 */
package com.example.paidandemo.adapter.admin;

import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.ListAdminConfig;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 管理库标签
 */
public class ListAdminConfigAdapter extends BaseQuickAdapter<ListAdminConfig.AdminConfig, BaseViewHolder> {


    public ListAdminConfigAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ListAdminConfigAdapter(int layoutResId, List<ListAdminConfig.AdminConfig> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListAdminConfig.AdminConfig item) {
        helper.setText(R.id.tv_name,item.getValue());
        ((TextView)helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(item.isSelect()?R.color.white:R.color.gray25));

        // Both branches set a background, so a recycled row never keeps the previous item's
        // selected look.
        if (item.isSelect()){
            helper.setBackgroundRes(R.id.rl_item_line,R.drawable.bg_tag_blue);
        }else {
            helper.setBackgroundRes(R.id.rl_item_line,R.drawable.bg_tag_gray);
        }
    }
}
