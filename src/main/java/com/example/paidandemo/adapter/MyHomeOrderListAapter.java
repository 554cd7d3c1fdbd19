/*
 * Binds one order per row from MyOrderListBean.ListBean into the layout passed to
 * BaseQuickAdapter. It fills the description, contact name, city plus district, total amount,
 * craft name and order id, and loads the user's avatar through GlideUtils. The accept area, id
 * label, order area and avatar are registered as child click targets, so the hosting screen's
 * child-click handler receives taps on them.
 */
package com.example.paidandemo.adapter;


import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class MyHomeOrderListAapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {
    private String type;

    public MyHomeOrderListAapter(int layoutResId, @Nullable List<MyOrderListBean.ListBean> list, String type) {
        super(layoutResId, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {

        // City and district text are joined with no separator, and the amount gets the yuan sign
        // and a space in front.
        helper.setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_address, item.getCity_id_text() + item.getDistrict_id_text())
                .setText(R.id.tv_roadwoek_money, "￥ " + item.getTotal_amount())
                .addOnClickListener(R.id.ll_jiedan).addOnClickListener(R.id.tv_builder_id)
                .addOnClickListener(R.id.ll_order_id).addOnClickListener(R.id.head_iv);
        // The check is on the craft id, but the name is read from the craft object. The empty
        // string clears any craft text left over from a recycled row.
        if (item.getCraftId() != null) {
            helper.setText(R.id.category_ids_text, item.getCraft().getName());
        } else {
            helper.setText(R.id.category_ids_text, "");
        }
        // The numeric id is turned into text before it goes into the view.
        helper.setText(R.id.tv_builder_id, String.valueOf(item.getId()));
        // Relative avatar paths are resolved against the server base address
        if (item.getUser().getAvatar().contains("http")) {
            GlideUtils.load(mContext, item.getUser().getAvatar(), helper.getView(R.id.head_iv), new RequestOptions());

        } else {
            GlideUtils.load(mContext, Constants.IP4 + item.getUser().getAvatar(), helper.getView(R.id.head_iv), new RequestOptions());

        }


    }

}
