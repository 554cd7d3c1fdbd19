/*
 * Binds each personal center menu entry's title and image. The image is an int passed to
 * setImageResource, so the entries are drawable resource ids and not URLs loaded at run time.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.PersonalCenterMenuBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 个人中心列表
 */
public class PersonalCenterMenuAdapter extends BaseQuickAdapter<PersonalCenterMenuBean, BaseViewHolder> {

    public PersonalCenterMenuAdapter(int layoutResId, @Nullable List<PersonalCenterMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterMenuBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setImageResource(R.id.iv_image, item.getImage());

    }
}
