/*
 * Fills each team cost row with the category name and a "cost/unit" string. One constructor starts
 * the adapter without data, and the other takes an initial list.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.ConstructionTeamDetails;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 建筑团队类目适配器
 */
public class TeamCategroylistAdapter extends BaseQuickAdapter<ConstructionTeamDetails.CostBean, BaseViewHolder> {
    public TeamCategroylistAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TeamCategroylistAdapter(int layoutResId, @Nullable List<ConstructionTeamDetails.CostBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConstructionTeamDetails.CostBean item) {
        // A cost of 300 with unit "day" is shown as "300/day". Concatenation turns a null value
        // into the text "null".
        helper.setText(R.id.tv_catagory_tv, item.getCategory_name()).  //类目名称
                setText(R.id.tv_catagory_money, item.getCost() + "/" + item.getUnit());
    }
}
