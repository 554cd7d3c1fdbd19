/*
 * Shows HomeDataBean.RecCompanyBean records as company cards. The name goes into tv_name and
 * tv_company_name, the address goes into tv_company_address, and tv_address is hidden.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class HomeCompanyListAdapter extends BaseQuickAdapter<HomeDataBean.RecCompanyBean, BaseViewHolder> {
    public HomeCompanyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeCompanyListAdapter(int layoutResId, List<HomeDataBean.RecCompanyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDataBean.RecCompanyBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_name, bean.getName());
        // Hidden on every bind, so tv_address never appears in this list.
        holder.getView(R.id.tv_address).setVisibility(View.GONE);
        holder.setText(R.id.tv_company_name, bean.getName());
        holder.setText(R.id.tv_company_address, bean.getAddress());
    }
}
