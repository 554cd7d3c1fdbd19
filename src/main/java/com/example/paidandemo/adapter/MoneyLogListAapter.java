/*
 * Shows one row for each balance change, with its description, amount and time.
 */
package com.example.paidandemo.adapter;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.MoneyLogListBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class MoneyLogListAapter extends BaseQuickAdapter<MoneyLogListBean.MoneyLogBean, BaseViewHolder> {
    public MoneyLogListAapter(int layoutResId, List<MoneyLogListBean.MoneyLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyLogListBean.MoneyLogBean item) {
        // getChangeMoney() and getChangeTime() must be non-null because toString() is called on
        // both. Their text is shown without any formatting.
        helper.setText(R.id.tv_des, item.getDesc())
                .setText(R.id.tv_money, item.getChangeMoney().toString())
                .setText(R.id.tv_charge_time, item.getChangeTime().toString());
    }
}
