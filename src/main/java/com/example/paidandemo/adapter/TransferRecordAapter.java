/*
 * Shows transfer record rows with the changed amount, description and change time. The row layout
 * it uses contains an apply view, which is hidden for every row here.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.TansferRecordBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 转账记录适配器
 */
public class TransferRecordAapter extends BaseQuickAdapter<TansferRecordBean.ListBean, BaseViewHolder> {
    private String type;

    public TransferRecordAapter(int layoutResId, @Nullable List<TansferRecordBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TansferRecordBean.ListBean item) {
        helper.setText(R.id.tv_money, item.getChange_money())  //变动金额
                .setText(R.id.tv_des, item.getDesc())   //描述

                .setText(R.id.tv_charge_time, item.getChange_time());

        // apply_tv is part of the row layout but has no use for transfers, so it is hidden on
        // every bind and only the three text fields show.
        helper.getView(R.id.apply_tv).setVisibility(View.GONE);

    }
}
