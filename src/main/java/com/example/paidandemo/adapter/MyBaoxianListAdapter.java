/*
 * Lists insurance orders with their order number and purchase time. Each row holds a nested
 * vertical RecyclerView, filled with that order's insured people through MyBaoxianLAdapter.
 */
package com.example.paidandemo.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyBaoxianBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class MyBaoxianListAdapter extends BaseQuickAdapter<MyBaoxianBean.ListBean, BaseViewHolder> {
    public MyBaoxianListAdapter(int layoutResId) {
        super(layoutResId);

    }

    public MyBaoxianListAdapter(int layoutResId, List<MyBaoxianBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyBaoxianBean.ListBean item) {

        helper.setText(R.id.order_sn_tv, "订单号:" + item.getOrder_sn());
        helper.setText(R.id.date_tv, "购买时间:" + item.getCreated_at());

        // A new layout manager and adapter are made on every bind. A LayoutManager can be attached
        // to only one RecyclerView, and a fresh adapter over item.getPolicy_detail() keeps a
        // recycled row from showing the previous order's people.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(manager);
        MyBaoxianLAdapter adapter = new MyBaoxianLAdapter(R.layout.layout_toubao_list_adapter, item.getPolicy_detail());
        recyclerView.setAdapter(adapter);

    }
}
