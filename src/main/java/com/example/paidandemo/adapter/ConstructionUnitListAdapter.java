/*
 * Shows only the name of each MyBuilderBean.ListBean in tv_name. It has none of the selection
 * colouring that BuildListAdapter applies to the same bean type.
 */
package com.example.paidandemo.adapter;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyBuilderBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class ConstructionUnitListAdapter extends BaseQuickAdapter<MyBuilderBean.ListBean, BaseViewHolder> {
    public ConstructionUnitListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public ConstructionUnitListAdapter(int layoutResId, List<MyBuilderBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, MyBuilderBean.ListBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
    }
}
