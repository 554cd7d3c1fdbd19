/*
 * Shows recommended teams with avatar, name, categories, member count, intro, insurance flag,
 * first quoted price and payment ratio, plus two call actions. The mobile icon opens the phone
 * dialer straight from the adapter. llc_call_phone is only registered, so its taps go to the
 * host's child-click handling.
 */
package com.example.paidandemo.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class HomeProjectTeamListAdapter extends BaseQuickAdapter<HomeDataBean.RecTeamBean, BaseViewHolder> {
    public HomeProjectTeamListAdapter(int layoutResId) {
        super(layoutResId);

    }

    public HomeProjectTeamListAdapter(int layoutResId, List<HomeDataBean.RecTeamBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.RecTeamBean item) {
        // An avatar containing "http" is loaded as given, and any other path gets Constants.IP4 in
        // front. The item's user must be non-null.
        if (item.getUser().getAvatar().contains("http")) {
            Glide.with(mContext).load(item.getUser().getAvatar()).into((ImageView) helper.getView(R.id.head_iv));
        } else {
            Glide.with(mContext).load(Constants.IP4 + item.getUser().getAvatar()).into((ImageView) helper.getView(R.id.head_iv));
        }

        helper.setText(R.id.name_tv, item.getName());
        // Appending "" turns the numeric and list values into text before they are set.
        helper.setText(R.id.category_ids_text_tv, item.getCategory_ids_text() + "");
        helper.setText(R.id.jds_tv, item.getOrder_count() + "");
        helper.setText(R.id.dys_tv, item.getTeam_member_count() + "");
        // A null intro is written as empty text, so a recycled row does not keep the previous
        // team's intro.
        if (item.getIntro() != null) {
            helper.setText(R.id.tv_intro, item.getIntro());
        } else {
            helper.setText(R.id.tv_intro, "");
        }
        // is_buy 0 shows "否" and 1 shows "是". Any other value leaves baoxian_tv with whatever text
        // it already held.
        if (item.getIs_buy() == 0) {
            helper.setText(R.id.baoxian_tv,  "否");
        } else if (item.getIs_buy() == 1) {
            helper.setText(R.id.baoxian_tv, "是");
        }
        // jds_tv is the price beside cost_name_tv, as in ConstructionTeamListAdapter: entry 0 as
        // cost/unit, e.g. cost 200 and unit u give "200/u"; later entries are not shown. Without
        // an entry both are emptied, so the order count set above does not stand as a price.
        if (item.getCost().size() > 0) {
            helper.setText(R.id.cost_name_tv, item.getCost().get(0).getCategory_name());
            helper.setText(R.id.jds_tv, item.getCost().get(0).getCost() + "/" + item.getCost().get(0).getUnit());
        } else {
            helper.setText(R.id.cost_name_tv, "");
            helper.setText(R.id.jds_tv, "");
        }

        // The settle type is shown as a percentage, so 30 gives "30%".
        helper.setText(R.id.fkbl_tv, item.getSettle_type() + "%");

        // A new listener is set on each bind, so the dial intent always uses this row's mobile
        // number. ACTION_DIAL opens the dialer with the number filled in but does not place the
        // call.
        helper.getView(R.id.mobile_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + item.getMobile()));
                mContext.startActivity(intent);
            }
        });
        // llc_call_phone gets no handler here; it is only registered as a clickable child for the
        // host to handle.
        helper.addOnClickListener(R.id.llc_call_phone);
    }
}
