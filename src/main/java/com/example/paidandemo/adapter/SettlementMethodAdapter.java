/*
 * Fills each settlement method row's name view with the item's name followed by a percent sign.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.SettlementMethodBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 结算方式适配器
 */
public class SettlementMethodAdapter extends BaseQuickAdapter<SettlementMethodBean.SettleTypeBean, BaseViewHolder> {

    public SettlementMethodAdapter(int layoutResId, @Nullable List<SettlementMethodBean.SettleTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementMethodBean.SettleTypeBean item) {
        // A name of "5" is shown as "5%". String concatenation turns a null name into "null%".
        helper.setText(R.id.tv_name, item.getName()+"%");
    }
}
