/*
 * Fills each recharge record row with the item's paid amount, status text and creation time, and
 * registers the invoice button as a child click target through addOnClickListener. The button is
 * visible only for a pay status of 1, and its label depends on whether an invoice was already
 * applied for.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.RechargeRecordBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 充值记录适配器
 */
public class RechargeRecordAapter extends BaseQuickAdapter<RechargeRecordBean.ListBean, BaseViewHolder> {
    private String type;

    public RechargeRecordAapter(int layoutResId, @Nullable List<RechargeRecordBean.ListBean> data,String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean.ListBean item) {
        helper.setText(R.id.tv_money, item.getPay_money())  //充值金额
                .setText(R.id.tv_des, item.getPay_status_text())   //充值状态
                .setText(R.id.tv_charge_time, item.getCreated_at())       //充值时间
                .addOnClickListener(R.id.apply_tv);  //申请发票

        // Every pay status other than 1 hides the invoice button. Both branches set the
        // visibility, so the result depends only on this item and never on the row's earlier
        // state.
        if (item.getPay_status() != 1) {
            helper.getView(R.id.apply_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.apply_tv).setVisibility(View.VISIBLE);
        }
        // An is_invoice value of 1 shows the already-applied label. Any other value, including 0,
        // shows the apply label.
        if (item.getIs_invoice() == 1){
            helper.setText(R.id.apply_tv,"已申请发票");
        }else {
            helper.setText(R.id.apply_tv,"申请发票");
        }

    }
}
