/*
 * Fills order rows from MyOrderListBean items and loads each poster's avatar. Taps on the child
 * views registered below reach the host through the base adapter's child-click path.
 */
package com.example.paidandemo.adapter;


import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Binds one order row with amount, address and avatar; ll_jiedan, head_iv, Relayout_phone and
 * Relayout_chat are registered as clickable children of the row.
 */
public class HomeOrderListAapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {
    private String type = "";

    public HomeOrderListAapter(int layoutResId, List<MyOrderListBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
        // tv_builder_id first gets the order id as text, so id 17 gives "17". The amount follows a
        // yuan sign and a space, as in "￥ 350".
        helper.setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_builder_id, item.getId() + "")
                .setText(R.id.category_ids_text, item.getCategory_ids_text())
                .setText(R.id.tv_address, item.getCity_id_text() + item.getDistrict_id_text())
                .setText(R.id.tv_roadwoek_money, "￥ " + item.getTotal_amount())
                .addOnClickListener(R.id.ll_jiedan)
                .addOnClickListener(R.id.head_iv)
                .addOnClickListener(R.id.Relayout_phone)
                .addOnClickListener(R.id.Relayout_chat);
        helper.setText(R.id.category_ids_text, item.getCategory_ids_text());

         // When the item has a craft id, the craft name replaces the order id in tv_builder_id,
         // and getCraft() must then be non-null.
         if(item.getCraftId()!=null) {
            helper.setText(R.id.tv_builder_id, item.getCraft().getName());
        }

        // contains("http") treats any avatar holding that text as a full address and loads it as
        // it is. A relative path such as "upload/a.png" is joined onto Constants.IP4 instead.
        if (item.getUser().getAvatar().contains("http")) {
            GlideUtils.load(mContext, item.getUser().getAvatar(), helper.getView(R.id.head_iv), new RequestOptions());
        } else {
            GlideUtils.load(mContext,  Constants.IP4 +item.getUser().getAvatar() , helper.getView(R.id.head_iv), new RequestOptions());
        }
    }

}
