/*
 * Renders a company's order list in which every row shares one status code, passed in as type,
 * instead of reading a status from each item. convert maps that code to the main button's label
 * and a status text. It then shows the payment breakdown only for the payment and later stages,
 * fills the common order fields and registers both buttons as child click targets.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 企业 我的订单列表适配器
 */
public class MyTeamOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {
    /**
     * The status code is shared by all rows and compared as a string against the codes handled in
     * convert.
     */
    private String type;

    public MyTeamOrderListAdapter(int layoutResId, @Nullable List<MyOrderListBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
        //0待接单 20待完成 30待付首款 35待付尾款 40已完成,待评论 50已评论
        String status = "";
        // The checks are separate ifs, but the codes differ, so at most one of them matches.
        if (type.equals("0")) {
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.accept));
            // Only the pending state sets the second button's label and passes true to setGone. No
            // other state touches btn_two, which is consistent across rows because they all share
            // the same type.
            helper.setText(R.id.btn_two, MyApplication.getContext().getString(R.string.refuse)).setGone(R.id.btn_two, true);
            status = "待接单";
        }
        if (type.equals("20")) {
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.sure_complete));
            status = "待完成";
        }

        // The two payment states use the status wording itself as the button label instead of a
        // string resource.
        if (type.equals("30")) {
            helper.setText(R.id.btn_one, "待付首款");
            status = "待付首款";
        }

        if (type.equals("35")) {
            helper.setText(R.id.btn_one, "待付尾款");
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

        // Codes 30, 35, 40 and 50 show the money details, while 0, 20 and unknown codes hide all
        // six views. The type is adapter-wide, so every row gets the same visibility.
        if (type.equals("30") || type.equals("35") || type.equals("40") || type.equals("50")) {
            helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_total_money).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_sk).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_wk).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bl).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
            // A percent sign is appended to the settle type, so a value of 30 shows as a 30%
            // ratio.
            helper.setText(R.id.tv_total_money, "总金额:" + item.getTotal_amount())
                    .setText(R.id.tv_sk, "首款:" + item.getStart_amount())
                    .setText(R.id.tv_wk, "尾款:" + item.getEnd_amount())
                    .setText(R.id.tv_bl, "比例:" + item.getSettle_type() + "%")
                    .setText(R.id.tv_remark, "备注:" + item.getRemark());
        } else {
            helper.getView(R.id.tv_tip).setVisibility(View.GONE);
            helper.getView(R.id.tv_total_money).setVisibility(View.GONE);
            helper.getView(R.id.tv_sk).setVisibility(View.GONE);
            helper.getView(R.id.tv_wk).setVisibility(View.GONE);
            helper.getView(R.id.tv_bl).setVisibility(View.GONE);
            helper.getView(R.id.tv_remark).setVisibility(View.GONE);
        }
        // The team bean must be present. The time range joins the start and end with the "至"
        // character between them.
        helper.setText(R.id.tv_status, status)
                .setText(R.id.company_name, item.getTeam().getName())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_mobile, item.getContact_mobile())
                .setText(R.id.tv_address, item.getCity_id_text() + item.getDistrict_id_text())
                .setText(R.id.tv_time, item.getStart_time() + "至" + item.getEnd_time())
                .addOnClickListener(R.id.btn_one).addOnClickListener(R.id.btn_two);
    }
}
