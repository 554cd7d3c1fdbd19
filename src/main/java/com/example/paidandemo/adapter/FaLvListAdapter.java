/*
 * Binds FalvListBean.ListBean items into product cards. The name goes into two text views, the
 * intro and a price with a currency sign are shown, and Glide loads the cover.
 */
package com.example.paidandemo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.FalvListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class FaLvListAdapter extends BaseQuickAdapter<FalvListBean.ListBean, BaseViewHolder> {
    public FaLvListAdapter(int layoutResId, List<FalvListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public FaLvListAdapter(List<FalvListBean.ListBean> data) {
        super(data);
    }

    public FaLvListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, FalvListBean.ListBean item) {
        holder.setText(R.id.tv_baoixan_name,item.getName());
        holder.setText(R.id.title_tv,item.getName());
        holder.setText(R.id.intro_tv,item.getIntro());
        // For example, a price of 99 shows "￥99".
        holder.setText(R.id.price_tv,"￥"+item.getPrice());
        // Unlike the other adapters here, there is no "http" check: the cover always gets
        // Constants.IP4 prepended.
        Glide.with(mContext).load(Constants.IP4+item.getCover()).into((ImageView) holder.getView(R.id.content_iv));
    }
}
