/*
 * Binds guarantee payment records and shows only the first ten characters of each creation time in
 * tv_time. The three constructors pass a layout, the data, or both to the base adapter.
 */
package com.example.paidandemo.adapter;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.PayOrderListViewBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class MyGuaranteeAdapter extends BaseQuickAdapter<PayOrderListViewBean.ListBean, BaseViewHolder> {

    public MyGuaranteeAdapter(int layoutResId, List<PayOrderListViewBean.ListBean> data) {
        super(layoutResId, data);
    }

    public MyGuaranteeAdapter(List<PayOrderListViewBean.ListBean> data) {
        super(data);

    }

    public MyGuaranteeAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, PayOrderListViewBean.ListBean item) {


        // getCreateAt() must be non-null and its text at least ten characters long, otherwise
        // toString or substring throws.
        helper.setText(R.id.tv_time, item.getCreateAt().toString().substring(0,10));


    }
}
