/*
 * Renders pay orders for one status given at construction, together with a user id that decides
 * which actions apply to each row. convert fills the content from the info bean for order type 1,
 * or from the pay insurance bean otherwise, and then loads the image. It next hides every action
 * and time view and re-shows only those that fit the status, the owner match and the order type,
 * registering child clicks for them.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.PayOrderListViewBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class PayOrderListAdapter extends BaseQuickAdapter<PayOrderListViewBean.ListBean, BaseViewHolder> {
    /**
     * The status stays 0 with the two shorter constructors, which matches no branch in convert, so
     * every action view stays hidden.
     */
    private int type;
    /**
     * This id is compared with each item's user id. If it is null, every comparison is false and
     * the owner-only views never appear.
     */
    private String uid;

    public PayOrderListAdapter(List<PayOrderListViewBean.ListBean> data) {
        super(data);
    }

    /**
     * type:订单状态type:1待付款；2已付款；3已完成；4已取消
     */
    public PayOrderListAdapter(int layoutResId, @Nullable List<PayOrderListViewBean.ListBean> data, int type, String uid) {
        super(layoutResId, data);
        this.type = type;
        this.uid = uid;
    }

    public PayOrderListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, PayOrderListViewBean.ListBean item) {
        // Order type 1 reads the info bean and hides the mini content line. Any other value reads
        // the pay insurance bean and shows that line, so the bean for the matching type must be
        // present.
        if (item.getOrderType() == 1) {
            helper.getView(R.id.tv_insurance_content_mini).setVisibility(View.GONE);
            helper.setText(R.id.tv_insurance_content, item.getInfoBean().getTitle())
                    .setText(R.id.tv_insurance_intro, item.getInfoBean().getIntro());
        } else {
            helper.getView(R.id.tv_insurance_content_mini).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_insurance_content, item.getPayInsuraceBean().getContent())
                    .setText(R.id.tv_insurance_content_mini, item.getPayInsuraceBean().getMiniContent())
                    .setText(R.id.tv_insurance_intro, item.getPayInsuraceBean().getIntro());
        }

        helper.setText(R.id.tv_insurance_money, "￥" + item.getMoney());
        // Both image loads target the same view. When both beans exist, the info bean's load
        // starts second and replaces the first.
        if (item.getPayInsuraceBean() != null && !StringUtils.isBlank(item.getPayInsuraceBean().getImage())) {
            GlideUtils.load(mContext, Constants.IP4 + item.getPayInsuraceBean().getImage(), helper.getView(R.id.img_insurance_order), new RequestOptions());
        }
        if (item.getInfoBean() != null) {
            GlideUtils.load(mContext, Constants.IP4 + item.getInfoBean().getImage(), helper.getView(R.id.img_insurance_order), new RequestOptions());

        }

        // Everything is hidden first because rows are recycled, and the owner and order type
        // checks below differ per item. Without this reset, a button shown for one order could
        // stay on the next.
        helper.getView(R.id.tv_payorder_cencel).setVisibility(View.GONE);
        helper.getView(R.id.tv_payorder_adress).setVisibility(View.GONE);
        helper.getView(R.id.tv_payorder_pay).setVisibility(View.GONE);
        helper.getView(R.id.tv_payorder_urge).setVisibility(View.GONE);
        helper.getView(R.id.tv_payorder_refund).setVisibility(View.GONE);
        helper.getView(R.id.tv_payorder_ok).setVisibility(View.GONE);
        helper.getView(R.id.tv_payorder_del).setVisibility(View.GONE);
        helper.getView(R.id.tv_payorder_time_one).setVisibility(View.GONE);
        helper.getView(R.id.tv_payorder_time_two).setVisibility(View.GONE);
        helper.getView(R.id.ll_payorder_time).setVisibility(View.GONE);
        helper.getView(R.id.tv_payorder_deliver).setVisibility(View.GONE);
        // Status 1 always shows cancel and the first time view, and shows pay only when the
        // order's user id equals uid.
        if (type == 1) {
            helper.getView(R.id.tv_payorder_cencel).setVisibility(View.VISIBLE);
            if (item.getUserId().equals(uid)) {
                helper.getView(R.id.tv_payorder_pay).setVisibility(View.VISIBLE);

            }
            helper.getView(R.id.tv_payorder_time_one).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_payorder_cencel, R.id.tv_payorder_adress, R.id.tv_payorder_pay);

        } else if (type == 2) {
            // Status 2 shows urge when the order's user id equals uid and deliver otherwise. Only
            // urge is registered for clicks.
            if (item.getUserId().equals(uid)) {
                helper.getView(R.id.tv_payorder_urge).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_payorder_deliver).setVisibility(View.VISIBLE);
            }
            helper.addOnClickListener(R.id.tv_payorder_urge);
        } else if (type == 3) {
            // Status 3 shows confirm only on orders whose user id equals uid.
            if (item.getUserId().equals(uid)) {
                helper.getView(R.id.tv_payorder_ok).setVisibility(View.VISIBLE);
            }

            // Order type 1 shows the single time view, and other types show the time row
            // container.
            if (item.getOrderType() == 1) {
                helper.getView(R.id.tv_payorder_time_two).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_payorder_time).setVisibility(View.VISIBLE);
            }

            helper.addOnClickListener(R.id.tv_payorder_refund, R.id.tv_payorder_ok);
        } else if (type == 4) {
            // Status 4 offers only delete.
            helper.getView(R.id.tv_payorder_del).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_payorder_del);
        }

    }
}
