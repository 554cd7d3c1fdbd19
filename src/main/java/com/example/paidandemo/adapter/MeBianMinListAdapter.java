/*
 * Lists posts with title, content and time, and registers a delete button as a clickable child.
 * The post image and the poster's avatar are loaded through GlideUtils after fullUrl builds their
 * addresses.
 */
package com.example.paidandemo.adapter;


import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class MeBianMinListAdapter extends BaseQuickAdapter<BianMinListBean.ListBean, BaseViewHolder> {
    private int type;

    public MeBianMinListAdapter(int layoutResId) {
        super(layoutResId);
    }


    public MeBianMinListAdapter(int layoutResId, List<BianMinListBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BianMinListBean.ListBean item) {
        // btn_delete is only registered here; deleting is left to the host's child-click handling.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_des, item.getContent())
                .setText(R.id.tv_time, item.getCreated_at())
                .addOnClickListener(R.id.btn_delete);
        // Image and avatar paths are joined onto Constants.IP4 unless they are already a
        // full "http" address.
        GlideUtils.load(mContext, fullUrl(item.getImage()), helper.getView(R.id.iv_image), new RequestOptions());
        // getUser() must be non-null for the avatar lookup.
        GlideUtils.load(mContext, fullUrl(item.getUser().getAvatar()), helper.getView(R.id.iv_head), new RequestOptions());
    }

    /**
     * Uses startsWith, so a path beginning with "http" or "https" stays unchanged, while
     * "img/1.jpg" becomes Constants.IP4 + "img/1.jpg". A null path fails the check and is
     * concatenated, giving Constants.IP4 followed by "null".
     */
    private static String fullUrl(String path) {
        return path != null && path.startsWith("http") ? path : Constants.IP4 + path;
    }

}
