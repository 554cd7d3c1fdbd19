/*
 * Lists MyBaoxianTypeBean.ListBean filter options. Each row shows the name, coloured with the
 * theme colour when the item is selected.
 */
package com.example.paidandemo.adapter;

import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyBaoxianTypeBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class FiltrateBaoXianAapter extends BaseQuickAdapter<MyBaoxianTypeBean.ListBean, BaseViewHolder> {
    public FiltrateBaoXianAapter(int layoutResId) {
        super(layoutResId);
    }

    public FiltrateBaoXianAapter(int layoutResId, List<MyBaoxianTypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBaoxianTypeBean.ListBean bean) {
        holder.setText(R.id.tv_name_filtrate, bean.getName() + "");
        TextView tvNameFiltrate = (TextView) holder.getView(R.id.tv_name_filtrate);
        // A selected item is coloured theme and an unselected one black15. The colour is set on
        // every bind so a reused row never keeps the previous item's colour.
        tvNameFiltrate.setTextColor(bean.isSelect() ? mContext.getResources().getColor(R.color.theme) : mContext.getResources().getColor(R.color.black15));
    }

}
