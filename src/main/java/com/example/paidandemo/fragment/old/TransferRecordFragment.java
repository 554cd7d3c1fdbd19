/*
 * Lists transfer records in a RecyclerView with pull-to-refresh, load-more and a MultiStateView,
 * paging by a page number that starts at 1. initView sets up the list and an adapter over mList.
 * initData shows the loading state, runs httpData once, and then attaches the refresh, load-more
 * and empty/error retry handlers, each of which sets mPage before calling httpData.
 */
package com.example.paidandemo.fragment.old;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.TransferRecordAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.bean.TansferRecordBean;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferRecordFragment extends BaseFragment {
    private TransferRecordAapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<TansferRecordBean.ListBean> mList;
    /**
     * Refresh and retry reset this page counter to 1, and load-more increments it before httpData
     * reads it.
     */
    private int mPage;

    public TransferRecordFragment() {
        mList = new ArrayList<>();
        mPage=1;
    }

    @Override
    protected void initView(View view) {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 1), 0, 0, getResources().getColor(R.color.gray4)));
        mAdapter = new TransferRecordAapter(R.layout.item_balance_record, mList,"1");
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The first request is made here with mPage still at its starting value of 1.
        MultiStateUtils.toLoading(stateView);
        httpData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                httpData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                httpData();
            }
        });
        // Retry does the same as a fresh load: loading state, then page 1, then httpData.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });

    }

    /**
     * Builds the request map with the current page as its only entry.
     */
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + mPage);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_charge_record;
    }
}
