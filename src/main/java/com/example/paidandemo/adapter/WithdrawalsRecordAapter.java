/*
 * Shows withdrawal record rows with the transfer amount, status text and creation time. The row
 * layout's apply view is hidden on every row, so only those three fields are visible.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.WithdrawalsRecordBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 提现记录适配器
 */
public class WithdrawalsRecordAapter extends BaseQuickAdapter<WithdrawalsRecordBean.ListBean, BaseViewHolder> {
    private String type;

    public WithdrawalsRecordAapter(int layoutResId, @Nullable List<WithdrawalsRecordBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsRecordBean.ListBean item) {
        helper.setText(R.id.tv_money, item.getTransfer_money())  //提现金额
                .setText(R.id.tv_des, item.getStatus_text())   //提现状态

                .setText(R.id.tv_charge_time, item.getCreated_at());

        // Hidden on every bind, so no row in this list ever shows the apply view from the shared
        // record layout.
        helper.getView(R.id.apply_tv).setVisibility(View.GONE);

    }
}
