/*
 * Binds recruitment posts with craft, contact, city, experience, work content, monthly wage and
 * posting date. The phone and chat areas are registered as clickable children for the host.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.ListRecruitment;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class ListRecruitmentAapter extends BaseQuickAdapter<ListRecruitment.RecruitmentBean, BaseViewHolder> {
    public ListRecruitmentAapter(int layoutResId, List<ListRecruitment.RecruitmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListRecruitment.RecruitmentBean item) {
        // The craft and experience beans must be non-null. The wage gets a "/月" suffix, so 6000
        // gives "6000/月", and the date is the first ten characters of createAt's text.
        helper.setText(R.id.tv_craft, item.getCraftBean().getName())
                .setText(R.id.tv_relation_name, item.getRelationName())
                .setText(R.id.tv_adress, item.getCityName())
                .setText(R.id.tv_experience, item.getExperienceBean().getName())
                .setText(R.id.tv_content, item.getWorkContent())
                .setText(R.id.tv_roadwoek_money, item.getWorkWage() + "/月")
                .setText(R.id.tv_time, item.getCreateAt().toString().substring(0, 10))
                .addOnClickListener(R.id.ll_relation_phone)
                .addOnClickListener(R.id.rl_relation_chat);
        // Chat is offered only when the post carries a user. Both branches set visibility so a
        // recycled row does not keep the previous post's state.
        if (item.getUserBean() == null) {
            helper.getView(R.id.rl_relation_chat).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_relation_chat).setVisibility(View.VISIBLE);
        }
    }
}
