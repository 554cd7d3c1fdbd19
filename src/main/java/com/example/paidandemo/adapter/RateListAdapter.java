/*
 * Shows each rate string with a percent sign appended, so "5" is displayed as 5%.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class RateListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RateListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown as given and is never parsed as a number.
        helper.setText(R.id.tv_name, item + "%");
    }
}
