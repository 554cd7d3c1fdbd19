/*
 * Shows each team member as labelled name, mobile and job lines. It registers the transfer and
 * kick-out views as child click targets through addOnClickListener. One constructor starts empty,
 * and the other takes an initial list of members.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.TeamMemberBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 团队资料 团队成员适配器
 */
public class TeamMemberListAdapter extends BaseQuickAdapter<TeamMemberBean.ListBean, BaseViewHolder> {
    public TeamMemberListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TeamMemberListAdapter(int layoutResId, @Nullable List<TeamMemberBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberBean.ListBean item) {
        // Each label is prefixed to the raw value, so a member named "Li" is shown as "姓名：Li". A
        // null value appears as "null" after its label.
        helper.setText(R.id.tv_name, "姓名：" + item.getName())
                .setText(R.id.tv_mobile, "手机号：" + item.getMobile())
                .setText(R.id.tv_post, "职务：" + item.getJob())
                .addOnClickListener(R.id.transfer_accounts_tv)
                .addOnClickListener(R.id.kick_out_tv);
    }
}
