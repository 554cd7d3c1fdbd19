/*
 * Binds BianMinListBean.ListBean records into rows through BaseQuickAdapter's convert hook. Plain
 * text fields are set directly. The shown name and avatar come from the nested user when it
 * exists. The cover image goes through Glide with a 30-pixel RoundedCorners transform. Image and
 * avatar strings that contain "http" anywhere are loaded as given, and any other string gets
 * Constants.IP4 prepended. addOnClickListener registers btn_delete on every row so the host can
 * react to it.
 */
package com.example.paidandemo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class BianMinListAdapter extends BaseQuickAdapter<BianMinListBean.ListBean, BaseViewHolder> {
    /**
     * Set only by the three-argument constructor; with the one-argument constructor it keeps
     * Java's default of 0.
     */
    private int type;

    public BianMinListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BianMinListAdapter(int layoutResId, List<BianMinListBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BianMinListBean.ListBean bean) {
        // Money and created_at are shown exactly as received, and the contact number gets a fixed
        // label in front of it.
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_des, bean.getContent())
                .setText(R.id.tv_city_name, bean.getCity_name())
                .setText(R.id.tv_mobile, "联系电话：" + bean.getContact_mobile())
                .setText(R.id.tv_time, bean.getCreated_at())
                .setText(R.id.tv_bianmin_money, bean.getMoney())
                .addOnClickListener(R.id.btn_delete);
        // Name and avatar are taken from the user object when present. When user is null, tv_name
        // shows the contact name and iv_head is cleared.
        if (bean.getUser() != null) {
            // A user whose name StringUtils.isBlank reports as blank still falls back to
            // contact_name, the same as a missing user.
            if (!StringUtils.isBlank(bean.getUser().getName()))
                holder.setText(R.id.tv_name, bean.getUser().getName());
            else holder.setText(R.id.tv_name, bean.getContact_name());
            // getAvatar() must be non-null whenever user is present, because contains is called on
            // it. For example, "/a.png" is loaded from Constants.IP4 + "/a.png".
            if (bean.getUser().getAvatar().contains("http"))
                GlideUtils.load(mContext, bean.getUser().getAvatar(), holder.getView(R.id.iv_head), new RequestOptions());
            else
                GlideUtils.load(mContext, Constants.IP4 + bean.getUser().getAvatar(), holder.getView(R.id.iv_head), new RequestOptions());

        } else {
            holder.setText(R.id.tv_name, bean.getContact_name());
            // Clearing is needed because rows are reused; without it, a row without a user would
            // keep the avatar of whatever row last used this view.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_head));
        }

        // The label is shown only for a non-null, non-empty value, e.g. "12" shows "12人想要".
        if (bean.getPage_view() != null && !bean.getPage_view().equals("")) {
            holder.setText(R.id.tv_page_view, bean.getPage_view() + "人想要");
        } else {
            // The empty string on this path stops a reused row from keeping an older row's count.
            holder.setText(R.id.tv_page_view, "");
        }
        // getImage() must be non-null. A comma marks several images, and only the part before the
        // first comma is loaded, so "a.jpg,b.jpg" loads "a.jpg".
        if (bean.getImage().contains(",")) {
            RequestOptions options = new RequestOptions();
            options.circleCropTransform();
            options.transforms(new RoundedCorners(30));
            // The "http" test runs on the whole string before it is cut at the comma, so it
            // decides the prefix for the first image.
            if (bean.getImage().contains("http"))
                Glide.with(mContext).load(bean.getImage().substring(0, bean.getImage().indexOf(","))).apply(options)
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_image));
            else
                Glide.with(mContext).load(Constants.IP4 + bean.getImage().substring(0, bean.getImage().indexOf(","))).apply(options)
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_image));
        } else {
            // Single-image branch: it applies the same options and the same rule for the
            // Constants.IP4 prefix to the full string.
            RequestOptions options = new RequestOptions();
            options.circleCropTransform();
            options.transforms(new RoundedCorners(30));
            if (bean.getImage().contains("http"))
                Glide.with(mContext).load(bean.getImage()).apply(options)
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_image));
            else
                Glide.with(mContext).load(Constants.IP4 + bean.getImage()).apply(options)
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_image));
        }

    }
}
