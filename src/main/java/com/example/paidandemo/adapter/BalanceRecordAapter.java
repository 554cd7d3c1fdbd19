/*
 * Shows balance change records, one row per item. Each row shows the change amount, the
 * description and the time. update replaces the whole data set.
 */
package com.example.paidandemo.adapter;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.BalanceRecordBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class BalanceRecordAapter extends BaseQuickAdapter<BalanceRecordBean, BaseViewHolder> {
    public BalanceRecordAapter(int layoutResId, List<BalanceRecordBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the caller's list as the data set without copying it, then redraws every row.
     */
    public void update(List<BalanceRecordBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceRecordBean item) {
        // The amount is set as given, with no sign or currency formatting added.
        helper.setText(R.id.tv_money, item.getChange_money());
        helper.setText(R.id.tv_des,item.getDesc());
        helper.setText(R.id.tv_charge_time,item.getChange_time());
    }
}
