/*
 * A raw-typed adapter for the pending-payment list that hands its layout and data to
 * BaseQuickAdapter. Its convert and onBindViewHolder overrides write nothing into the rows.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 待支付
 */
public class NoPayOrderAdapter extends BaseQuickAdapter {
    public NoPayOrderAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
