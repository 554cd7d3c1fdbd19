/*
 * Adapter over plain String items. Its convert sets nothing, so every row shows the inflated
 * layout unchanged, whatever its string is.
 */
package com.example.paidandemo.adapter;

import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class CustomerServiceListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CustomerServiceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CustomerServiceListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String bean) {
    }
}
