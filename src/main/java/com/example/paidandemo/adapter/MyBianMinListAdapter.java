/*
 * Lists posts for editing with text fields, image and avatar, and registers the edit and intro
 * areas as clickable children. The item's status decides whether the row shows an edit action or a
 * label.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class MyBianMinListAdapter extends BaseQuickAdapter<BianMinListBean.ListBean, BaseViewHolder> {
    private int type;

    public MyBianMinListAdapter(int layoutResId) {
        super(layoutResId);
    }


    public MyBianMinListAdapter(int layoutResId, List<BianMinListBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BianMinListBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_des, item.getContent())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_mobile, "联系电话：" + item.getContact_mobile())
                .setText(R.id.tv_time, item.getCreated_at());
        // Taps on tv_edit and ll_list_intro reach the host through the base adapter's child-click
        // path. tv_edit is registered even when the status check below hides it.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.ll_list_intro);

        // The image and the avatar must both be non-null. contains("http") keeps full addresses as
        // they are and joins relative paths onto Constants.IP4, so "a.jpg" becomes Constants.IP4 +
        // "a.jpg".
        if (item.getImage().contains("http")) {
            GlideUtils.load(mContext, item.getImage(), helper.getView(R.id.iv_image), new RequestOptions());
        } else {
            GlideUtils.load(mContext, Constants.IP4 + item.getImage(), helper.getView(R.id.iv_image), new RequestOptions());
        }

        if (item.getUser().getAvatar().contains("http")) {
            GlideUtils.load(mContext, item.getUser().getAvatar(), helper.getView(R.id.iv_head), new RequestOptions());
        } else {
            GlideUtils.load(mContext, Constants.IP4 + item.getUser().getAvatar(), helper.getView(R.id.iv_head), new RequestOptions());
        }


        // Status 0 hides the edit action and shows tv_label, and every other status shows the edit
        // action instead. Each branch sets both views because rows are recycled.
        if (item.getStatus() == 0) {
            helper.getView(R.id.tv_edit).setVisibility(View.GONE);
            helper.getView(R.id.tv_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_label).setVisibility(View.GONE);
            helper.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
        }
    }

}
