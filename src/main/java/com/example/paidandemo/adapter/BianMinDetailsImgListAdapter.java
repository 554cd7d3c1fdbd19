/*
 * Shows a list of images from URL strings. Glide loads each one into img_item with a placeholder
 * and rounded corners. img_item is also registered as a child click target, so taps reach the
 * adapter's child-click listener.
 */
package com.example.paidandemo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class BianMinDetailsImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BianMinDetailsImgListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // Registers img_item so that taps on the image go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.img_item);
        RequestOptions options = new RequestOptions(); // 创建请求配置对象
        // The placeholder shows until the image loads.
        options.placeholder(R.drawable.ic_net_error); // 设置默认占位图
        RequestOptions.circleCropTransform();
        // Rounds the corners with a 30-pixel radius.
        options.transforms(new RoundedCorners(30)); // 设置圆角，单位为像素

        // Each string item is passed to Glide as the image source.
        Glide.with(mContext)
                .load(item)
                .apply(options)
                .into((ImageView) helper.itemView.findViewById(R.id.img_item));
    }
}
