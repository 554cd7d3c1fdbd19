/*
 * Binds one insured person inside a policy order: the name, ID card number and company, each after
 * a fixed label. MyBaoxianListAdapter creates one of these for the nested list of each order.
 */
package com.example.paidandemo.adapter;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyBaoxianBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class MyBaoxianLAdapter extends BaseQuickAdapter<MyBaoxianBean.ListBean.PolicyDetailBean, BaseViewHolder> {

    public MyBaoxianLAdapter(int layoutResId) {
        super(layoutResId);

    }

    public MyBaoxianLAdapter(int layoutResId, List<MyBaoxianBean.ListBean.PolicyDetailBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyBaoxianBean.ListBean.PolicyDetailBean item) {

        // Each label is joined directly to its value, so a null field shows as the label followed
        // by "null".
        helper.setText(R.id.name_tv, "投保人:" + item.getRealname());
        helper.setText(R.id.card_num_tv, "投保人身份证号:" + item.getIdcard());
        helper.setText(R.id.company_name_tv, "投保人所属公司:" + item.getCompany_name());

    }
}
