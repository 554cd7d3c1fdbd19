/*
 * Binds GoodsListBean items into product rows. Each row shows the name, the shop price with a "¥"
 * sign, a struck-through market-price view whose text is set empty, and a cover loaded through
 * GlideUtils.
 */
package com.example.paidandemo.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.GoodsListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    public GoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GoodsListAdapter(int layoutResId, List<GoodsListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsListBean bean) {
        TextView goodsNo = holder.getView(R.id.tv_maijian);
        TextView tvMarket = holder.getView(R.id.tv_price_market);
        // setFlags replaces the paint's flags instead of adding to them, so only strike-through
        // and anti-aliasing remain set.
        tvMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_price, "¥" + bean.getShop_price())
                .setText(R.id.tv_price_market, "");
        // The cover always gets Constants.IP4 prepended, with no "http" check.
        GlideUtils.load(mContext, Constants.IP4 + bean.getCover(), holder.getView(R.id.iv_image), new RequestOptions());

    }
}
