/*
 * Renders company order rows for one order-status tab, and every row in the list follows the same
 * choices. The constructor's type string picks the button texts, the status label and whether the
 * money details show. convert first resets btn_two and runs the status checks, then toggles the
 * money block. It then writes the shared fields and registers both buttons for the host's
 * child-click handling.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class MyCompanyOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {
    /**
     * Holds the status code for the whole list, compared as a string. It must be non-null because
     * convert calls equals on it.
     */
    private String type = "";

    public MyCompanyOrderListAdapter(int layoutResId, List<MyOrderListBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {

        // The label stays empty for an unrecognised type. Such a type also leaves btn_one's text
        // untouched and keeps btn_two hidden.
        String status = "";
        // btn_two is hidden first, and only types "0", "10" and "30" show it again. This keeps
        // recycled rows from showing a stale second button.
        helper.getView(R.id.btn_two).setVisibility(View.GONE);
        // The checks are separate ifs rather than else-if. The codes are distinct, so at most one
        // of them matches.
        if (type.equals("0")) {
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.waiting));
            helper.getView(R.id.btn_two).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_two, "撤销");
            status = "待接单";
        }
        if (type.equals("10")) {
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.again_paidan));
            helper.getView(R.id.btn_two).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_two, "撤销");
            status = "待重派";
        }
        if (type.equals("20")) {
            helper.setText(R.id.btn_one, "待完成");
            status = "待完成";
        }
        if (type.equals("30")) {
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.transfer_accounts));
            helper.setText(R.id.btn_two, MyApplication.getContext().getString(R.string.refuse));
            helper.getView(R.id.btn_two).setVisibility(View.VISIBLE);
            status = "待付首款";
        }

        if (type.equals("35")) {
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.transfer_accounts));
            status = "待付尾款";
        }

        if (type.equals("40")) {
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.evaluate));
            status = "已完成";
        }
        if (type.equals("50")) {
            helper.setText(R.id.btn_one, "已评论");
            status = "已评论";
        }


        // Money details appear only for types "30", "35", "40" and "50". A settle type of 30 shows
        // "比例:30%", and each value is joined to its label, so a null prints as "null".
        if (type.equals("30") || type.equals("35") || type.equals("40") || type.equals("50")) {
            helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_total_money).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_sk).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_wk).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bl).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_total_money, "总金额:" + item.getTotal_amount())
                    .setText(R.id.tv_sk, "首款:" + item.getStart_amount())
                    .setText(R.id.tv_wk, "尾款:" + item.getEnd_amount())
                    .setText(R.id.tv_bl, "比例:" + item.getSettle_type() + "%")
                    .setText(R.id.tv_remark, "备注:" + item.getRemark());

        } else {
            // All six views are hidden for the other types, so a recycled row does not show
            // another order's amounts.
            helper.getView(R.id.tv_tip).setVisibility(View.GONE);
            helper.getView(R.id.tv_total_money).setVisibility(View.GONE);
            helper.getView(R.id.tv_sk).setVisibility(View.GONE);
            helper.getView(R.id.tv_wk).setVisibility(View.GONE);
            helper.getView(R.id.tv_bl).setVisibility(View.GONE);
            helper.getView(R.id.tv_remark).setVisibility(View.GONE);
        }

        // Both buttons are registered even when btn_two is hidden. The time span is the start and
        // end times joined by "至".
        helper.setText(R.id.tv_status, status)
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_mobile, item.getContact_mobile())
                .setText(R.id.tv_address, item.getCity_id_text() + item.getDistrict_id_text())
                .setText(R.id.tv_time, item.getStart_time() + "至" + item.getEnd_time())
                .addOnClickListener(R.id.btn_one, R.id.btn_two);

    }

}
