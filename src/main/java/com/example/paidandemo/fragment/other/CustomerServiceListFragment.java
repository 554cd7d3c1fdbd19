/*
 * Shows a list of customer-service entries, and tapping any entry opens the system chat in
 * ConversationActivity. newInstance stores a type string in the fragment arguments, and initView
 * reads it back. initView also seeds the list with two empty entries before attaching the adapter.
 * Paging counts by offset: mPage starts at 0, refresh and retry reset it to 0, and load-more adds
 * Constants.PageSize before each httpData call.
 */
package com.example.paidandemo.fragment.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.CustomerServiceListAdapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private CustomerServiceListAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    /**
     * Holds a row offset, not a page number: after two load-mores it equals 2 ×
     * Constants.PageSize.
     */
    private int mPage = 0;
    /**
     * Stays null unless the fragment was created with arguments that contain "type".
     */
    private String type;

    /**
     * Storing type in the arguments Bundle rather than in a field lets the framework restore it
     * when it recreates the fragment.
     */
    public static CustomerServiceListFragment newInstance(String type) {
        CustomerServiceListFragment fragment = new CustomerServiceListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_charge_record;
    }

    @Override
    protected void initView(View view) {
        // getArguments returns null when the fragment was built with the plain constructor and not
        // with newInstance.
        Bundle bundle=getArguments();
        if (bundle!=null){
            type=bundle.getString("type");
        }
        // The two empty strings give the adapter two rows to draw before any data arrives.
        mList.add("");
        mList.add("");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 1), 0, 0, getResources().getColor(R.color.gray4)));
        mAdapter = new CustomerServiceListAdapter(R.layout.layout_home_company_list, mList);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        httpData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 0;
                httpData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage += Constants.PageSize;
                httpData();
            }
        });

        // The position is ignored, so every row opens the same conversation, with chatType "1" and
        // fromId "syschat".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, ConversationActivity.class)
                    .putExtra("chatType", "1")
                    .putExtra("fromId", "syschat"));
        });
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            // Retry goes back to offset 0 so the list starts again from its first rows.
            mPage = 0;
            httpData();
        });
    }

    private void httpData() {
    }
}
