/*
 * Binds ConstructionTeamBean.ListBean records into team cards. The avatar is loaded with Glide,
 * taken as given when it contains "http" and with Constants.IP4 prepended otherwise. Text fields
 * are filled from the item, and fields that may be missing are blanked so reused rows do not show
 * stale values. A phone icon opens the dialer with the team's mobile number.
 */
package com.example.paidandemo.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.ConstructionTeamBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class ConstructionTeamListAdapter extends BaseQuickAdapter<ConstructionTeamBean.ListBean, BaseViewHolder> {

    public ConstructionTeamListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ConstructionTeamListAdapter(int layoutResId, List<ConstructionTeamBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConstructionTeamBean.ListBean item) {
        // getUser() and its avatar must both be non-null, because contains is called on the avatar
        // directly.
        if (item.getUser().getAvatar().contains("http")) {
            Glide.with(mContext).load(item.getUser().getAvatar()).into((ImageView) holder.getView(R.id.head_iv));
        } else {
            Glide.with(mContext).load(Constants.IP4 + item.getUser().getAvatar()).into((ImageView) holder.getView(R.id.head_iv));
        }
        holder.setText(R.id.name_tv, item.getName());
        holder.setText(R.id.category_ids_text_tv, item.getCategory_ids_text() + "");
        // Concatenating with "" turns the count into a String, for example 5 becomes "5".
        holder.setText(R.id.dys_tv, item.getTeam_member_count() + "");
        if (item.getIntro() != null) {//工队自述
            holder.setText(R.id.tv_intro, item.getIntro());
        } else {
            holder.setText(R.id.tv_intro, "");
        }
        // 0 shows "否" and 1 shows "是". Any other value leaves the text from the row's previous
        // bind.
        if (item.getIs_buy() == 0) {//是否购买工伤
            holder.setText(R.id.baoxian_tv, "否");
        } else if (item.getIs_buy() == 1) {
            holder.setText(R.id.baoxian_tv, "是");
        }
        // Only the first cost entry is shown, formatted as cost/unit; for example, a cost of 200
        // with unit "m2" shows "200/m2".
        if (item.getCost() != null && !item.getCost().isEmpty()) {//常见工种和工作价格
            holder.setText(R.id.cost_name_tv, item.getCost().get(0).getCategory_name());
            holder.setText(R.id.jds_tv, item.getCost().get(0).getCost() + "/" + item.getCost().get(0).getUnit());
        } else {
            holder.setText(R.id.cost_name_tv, "");
            holder.setText(R.id.jds_tv, "");
        }
        // For example, a settle_type of 30 is shown as "30%".
        holder.setText(R.id.fkbl_tv, item.getSettle_type() + "%");
        //拨打电话
        ImageView iv = (ImageView) holder.getView(R.id.mobile_iv);
        // The listener is replaced on every bind so that it dials the number of the item currently
        // in this row.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call starts
                // without the user's action.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getMobile());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }
}
