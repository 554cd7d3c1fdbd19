/*
 * Shows one recruitment post per row: craft name, contact name, city, experience level, work
 * content and monthly wage. The update area is registered as a child click target for the hosting
 * screen.
 */
package com.example.paidandemo.adapter;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.ListRecruitment;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class MyListRecruitmentAapter extends BaseQuickAdapter<ListRecruitment.RecruitmentBean, BaseViewHolder> {

    public MyListRecruitmentAapter(int layoutResId, List<ListRecruitment.RecruitmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListRecruitment.RecruitmentBean item) {
        // The craft and experience beans are nested objects and are read directly, so both must be
        // present for the row to bind.
        helper.setText(R.id.tv_craft, item.getCraftBean().getName())
                .setText(R.id.tv_relation_name, item.getRelationName())
                .setText(R.id.tv_adress, item.getCityName())
                .setText(R.id.tv_experience, item.getExperienceBean().getName())
                .setText(R.id.tv_content, item.getWorkContent())
                .setText(R.id.tv_roadwoek_money, item.getWorkWage() + "/月").addOnClickListener(R.id.ll_update);
    }
}
