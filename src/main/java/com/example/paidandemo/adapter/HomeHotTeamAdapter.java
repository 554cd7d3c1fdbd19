/*
 * Shows HomeDataBean.RecTeamBean records for the home screen: the team name, an avatar loaded with
 * Glide, the category text and the intro.
 */
package com.example.paidandemo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class HomeHotTeamAdapter extends BaseQuickAdapter<HomeDataBean.RecTeamBean, BaseViewHolder> {


    public HomeHotTeamAdapter(int layoutResId, List<HomeDataBean.RecTeamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDataBean.RecTeamBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        // getUser() and its avatar must be non-null. An avatar containing "http" is loaded as
        // given, and any other value gets Constants.IP4 prepended.
        if (bean.getUser().getAvatar().contains("http")) {
            Glide.with(mContext).load(bean.getUser().getAvatar()).into((ImageView) holder.getView(R.id.img_head));
        } else {
            Glide.with(mContext).load(Constants.IP4 + bean.getUser().getAvatar()).into((ImageView) holder.getView(R.id.img_head));
        }
        // The skill text is gated on the category text being non-null. Each " | " becomes two spaces, e.g. "A
        // | B" shows "A  B".
        if (bean.getCategory_ids_text() != null) {
            holder.setText(R.id.tv_skill, bean.getCategory_ids_text().replace(" | ", "  "));
        }
        // When intro is null, setText is skipped, so tv_content keeps whatever it showed for this
        // row's previous item.
        if (bean.getIntro() != null) {
            holder.setText(R.id.tv_content, bean.getIntro());
        }
    }
}
