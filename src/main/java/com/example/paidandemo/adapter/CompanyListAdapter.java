/*
 * Shows each CompanyListBean.ListBean as a company card. The name goes into both tv_name and
 * tv_company_name, the address goes into tv_company_address, and tv_address is hidden.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.CompanyListBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyListBean.ListBean, BaseViewHolder> {
    public CompanyListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public CompanyListAdapter(int layoutResId, List<CompanyListBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, CompanyListBean.ListBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        // Hidden on every bind, so the layout's tv_address never appears in this list.
        holder.getView(R.id.tv_address).setVisibility(View.GONE);
        holder.setText(R.id.tv_company_name, bean.getName());
        holder.setText(R.id.tv_company_address, bean.getAddress());
    }
}
