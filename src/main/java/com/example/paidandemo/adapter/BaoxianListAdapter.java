/*
 * Shows insurance product cards. Each card has a name, intro, monthly price, cover image, subtitle
 * and a row of feature icons chosen from the item's fields. The recommended flag toggles a hot
 * badge. The category picks the first icon, and the item id picks the other three.
 */
package com.example.paidandemo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyBaoxianTypeBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class BaoxianListAdapter extends BaseQuickAdapter<MyBaoxianTypeBean.ListBean, BaseViewHolder> {
    public BaoxianListAdapter(int layoutResId, List<MyBaoxianTypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    public BaoxianListAdapter(List<MyBaoxianTypeBean.ListBean> data) {
        super(data);
    }

    public BaoxianListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyBaoxianTypeBean.ListBean item) {
        helper.setText(R.id.tv_baoixan_name, item.getName());
        helper.setText(R.id.title_tv, item.getName());
        helper.setText(R.id.intro_tv, item.getIntro());
        // The price shown is the one-month value with a yuan sign in front.
        helper.setText(R.id.price_tv, "￥" + item.getOnemonth());
        // Covers are relative paths, joined to Constants.IP4 before Glide loads them into
        // content_iv.
        Glide.with(mContext).load(Constants.IP4 + item.getCover())
                .into((ImageView) helper.getView(R.id.content_iv));
        // The subtitle view is always made visible, even when the subtitle text is empty.
        helper.setVisible(R.id.title_min, true);
        helper.setText(R.id.title_min, item.getMintitle());
        // Only is_rec == 1 shows the hot badge; any other value hides it.
        if (item.getIs_rec() == 1) {
            helper.setVisible(R.id.img_hot, true);
        } else {
            helper.setVisible(R.id.img_hot, false);
        }
        // Category 8 gets the personal icon, and every other category gets the team icon.
        if (item.getInsure_category_id() == 8) {
            helper.setImageResource(R.id.img_item1, R.mipmap.baoxian_user);
        } else {
            helper.setImageResource(R.id.img_item1, R.mipmap.baoxian_team);
        }
        // Ids 1 to 4 get the monthly set of icons, and ids 5 to 8 the yearly set. Any other id
        // sets none of img_item2 to img_item4, so those keep the drawables from the layout or from
        // a recycled row.
        if (item.getId() == 1 || item.getId() == 2 || item.getId() == 3 || item.getId() == 4) {
            helper.setImageResource(R.id.img_item2, R.mipmap.baoxian_everymonth);
            helper.setImageResource(R.id.img_item3, R.mipmap.baoxian_renyuan);
            helper.setImageResource(R.id.img_item4, R.mipmap.boaxian_gongzhong);
        }
        if (item.getId() == 5 || item.getId() == 6 || item.getId() == 7 || item.getId() == 8) {
            helper.setImageResource(R.id.img_item2, R.mipmap.baoxian_everyyear);
            helper.setImageResource(R.id.img_item3, R.mipmap.baoxian_everyday);
            helper.setImageResource(R.id.img_item4, R.mipmap.baoxian_ketui);
        }
    }
}
