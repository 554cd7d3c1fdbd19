/*
 * Binds order list rows, where the tab type and the current user id decide which action and
 * contact areas appear. Every optional area is hidden first, then shown again by comparing uid
 * with the order's from_id (the poster) and to_id (the taker, 0 when nobody has taken it).
 * Description, contact name, address, amount, category text, order id and a fixed set of child
 * click targets are filled for every row, whatever the tab.
 */
package com.example.paidandemo.adapter.project;

import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {
    /**
     * Tab selector: 1, 2, 3 and 4 each enable their own set of views, and any other value shows
     * none of them.
     */
    private int type;
    /**
     * Id of the current user, compared against from_id and to_id to decide whether the viewer is
     * the poster, the taker or neither.
     */
    private int uid;

    public OrderListAdapter(int layoutResId, List<MyOrderListBean.ListBean> data, int type, int uid) {
        super(layoutResId, data);
        this.type = type;
        this.uid = uid;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
        // Everything is reset to hidden on every bind because rows are recycled. The blocks below
        // only ever make views visible, so without this a row would keep buttons from an earlier
        // order.
        helper.getView(R.id.ll_cexiao_form).setVisibility(View.GONE);
        helper.getView(R.id.tv_cexiao).setVisibility(View.GONE);
        helper.getView(R.id.tv_ok).setVisibility(View.GONE);
        helper.getView(R.id.ll_cexiao_to).setVisibility(View.GONE);
        helper.getView(R.id.ll_relation).setVisibility(View.GONE);
        helper.getView(R.id.rl_relationt_con_pro).setVisibility(View.GONE);
        helper.getView(R.id.v_view).setVisibility(View.GONE);
        helper.getView(R.id.ll_jiedan_people).setVisibility(View.GONE);
        helper.getView(R.id.v_view_people).setVisibility(View.GONE);
        helper.getView(R.id.iv_jiedan_people).setVisibility(View.GONE);

        if (!SPUtils.get(mContext, "headUrl", "").equals(null)) {
            GlideUtils.load(mContext, item.getFromUser().getAvatar(), helper.getView(R.id.head_iv), new RequestOptions());
        }

        //            ------------------- 对方 是接单人
        if (uid == item.getFrom_id() && item.getTo_id() != 0) {
            // When the viewer posted the order and someone has taken it, the taker's avatar and
            // "name 已接单" appear in dark text.
            helper.getView(R.id.ll_jiedan_people).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_view_people).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_jiedan_people).setVisibility(View.VISIBLE);

            GlideUtils.load(mContext, item.getToUser().getAvatar(), helper.getView(R.id.iv_jiedan_people), new RequestOptions());
            helper.setText(R.id.tv_jiedan_people, item.getToUser().getName() + " 已接单");
            helper.setTextColor(R.id.tv_jiedan_people, mContext.getResources().getColor(R.color.black15));
        }
        if (uid == item.getFrom_id() && item.getTo_id() == 0) {   // 未接单
            // A poster viewing an order nobody has taken sees the placeholder text in gray, with
            // no avatar.
            helper.getView(R.id.ll_jiedan_people).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_view_people).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jiedan_people, "未有人接单");
            helper.setTextColor(R.id.tv_jiedan_people, mContext.getResources().getColor(R.color.gray25));
        }


        // The address is the city text followed directly by the district text with no separator.
        // The amount shows as "￥ " plus total_amount, so 120 gives "￥ 120".
        helper.setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_address, item.getCity_id_text() + item.getDistrict_id_text())
                .setText(R.id.tv_roadwoek_money, "￥ " + item.getTotal_amount())
                .addOnClickListener(R.id.ll_cexiao_form)
                .addOnClickListener(R.id.tv_to_cexiao)
                .addOnClickListener(R.id.tv_to_ok)
                .addOnClickListener(R.id.ll_relation_phone)
                .addOnClickListener(R.id.rl_relation_chat)
                .addOnClickListener(R.id.head_iv)
                .addOnClickListener(R.id.tv_builder_id)
                .addOnClickListener(R.id.ll_order_id)
                .addOnClickListener(R.id.ll_jiedan_people)
                .addOnClickListener(R.id.rl_relationt_con_pro);

        // When a craft id is set, the category name is read from the craft object; otherwise it is
        // cleared so a recycled row does not keep an old name.
        if (item.getCraftId() != null) {
            helper.setText(R.id.category_ids_text, item.getCraft().getName());
        } else {
            helper.setText(R.id.category_ids_text, "");
        }
        helper.setText(R.id.tv_builder_id, String.valueOf(item.getId()));


        //         -----------------------------------------------        按 tab 类型显示按钮

        if (type == 1) {
            // On tab 1 the poster gets the cancel entry and its label, and the taker gets its own
            // cancel area. A user matching both ids gets both.
            if (uid == item.getFrom_id()) {   //      雇主
                helper.getView(R.id.ll_cexiao_form).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cexiao).setVisibility(View.VISIBLE);
            }
            if (uid == item.getTo_id()) {   //      接单人
                helper.getView(R.id.ll_cexiao_to).setVisibility(View.VISIBLE);

            }
        } else if (type == 2) {
            // On tab 2 the poster sees only the contact area, while the taker also sees progress
            // and the button labelled 确认完工. The to_id != 0 check keeps a uid of 0 from matching an
            // untaken order.
            if (uid == item.getFrom_id()) {  //      雇主
                helper.getView(R.id.ll_relation).setVisibility(View.VISIBLE);   //     联系电话
            }
            if (item.getTo_id() != 0) {      //   判断接单人
                if (uid == item.getTo_id()) {   //      接单人
                    helper.getView(R.id.ll_relation).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_relationt_con_pro).setVisibility(View.VISIBLE);    //     进度
                    helper.getView(R.id.v_view).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_jiedan_ok, "确认完工");
                }
            }
        } else if (type == 3) {
            // Tab 3 shows contact and progress to every viewer, then labels the button by role. A
            // viewer who is neither poster nor taker keeps whatever label the view already has.
            helper.getView(R.id.ll_relation).setVisibility(View.VISIBLE);    //     联系电话
            helper.getView(R.id.rl_relationt_con_pro).setVisibility(View.VISIBLE); //     进度
            helper.getView(R.id.v_view).setVisibility(View.VISIBLE);
            if (uid == item.getFrom_id()) {   //      雇主
                helper.setText(R.id.tv_jiedan_ok, "确认已完工");
            }
            if (item.getTo_id() != 0) {      //   判断接单人
                if (uid == item.getTo_id()) {   //      接单人
                    helper.setText(R.id.tv_jiedan_ok, "提醒结算");
                }
            }
        } else if (type == 4) {
            // Tab 4 shows the cancel entry together with the confirm button, with no role check.
            helper.getView(R.id.ll_cexiao_form).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ok).setVisibility(View.VISIBLE);
        }


    }
}
