/*
 * Binds one message per row: the content text, the creation time formatted through
 * DateUtils.formatTime, and an unread marker.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.utils.DateUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 消息列表
 */
public class NewsListAapter extends BaseQuickAdapter<NewsListBean.ListBean, BaseViewHolder> {

    public NewsListAapter(int layoutResId, @Nullable List<NewsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.ListBean item) {
        helper.setText(R.id.tv_title_deac, item.getContent());
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));
        // Only an is_read value of 0 shows the marker. Any other value hides it with INVISIBLE,
        // which keeps its space so the row text does not shift.
        if (item.getIs_read() == 0) {
            helper.getView(R.id.flag_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.flag_iv).setVisibility(View.INVISIBLE);
        }


    }
}
