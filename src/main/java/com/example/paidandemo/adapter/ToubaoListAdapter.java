/*
 * Shows each insured-person record as three labelled lines: real name, ID card number and company
 * name. The adapter can start empty or with a given list.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.ToubaoListBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class ToubaoListAdapter extends BaseQuickAdapter<ToubaoListBean, BaseViewHolder> {
    public ToubaoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ToubaoListAdapter(int layoutResId, @Nullable List<ToubaoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToubaoListBean item) {
        // Each value is joined to its label by concatenation, so a missing field shows as the
        // label followed by "null".
        helper.setText(R.id.name_tv, "投保人:" + item.getRealname());
        helper.setText(R.id.card_num_tv, "投保人身份证号:" + item.getIdcard());
        helper.setText(R.id.company_name_tv, "投保人所属公司:" + item.getCompany_name());
    }
}
