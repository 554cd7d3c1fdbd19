/*
 * Loads industry news one page at a time into a list shared with its adapter. mPage holds the page
 * to request: refresh and the empty/error retry reset it to 1, load-more raises it by one, and
 * httpData sends it. A failed request moves mPage back one page when it is above 1. Every response
 * goes to MultiStateUtils.toPage together with whether it is the first page, and toPage updates
 * the list, the refresh layout and the state view.
 */
package com.example.paidandemo.activity.information;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.InformationListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ListInformation;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行业资讯列表（InformationListAdapter），下拉刷新、上拉加载更多，页数从 1 开始。
 */
public class InformationListActivity extends BaseActivity {

    /**
     * The adapter is built on this same list, so it is filled in place and never replaced.
     */
    private final List<ListInformation.Information> mList = new ArrayList<>();
    private InformationListAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private MultiStateView stateView;
    /**
     * The page the next httpData call asks for; it starts at 1 and never goes below 1.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_list;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("行业资讯");
        toolbar.setNavigationOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a 1dp gray1 divider between rows.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 1), 0, 0, getResources().getColor(R.color.gray1)));
        mAdapter = new InformationListAdapter(R.layout.item_information_list, mList);
        recyclerView.setAdapter(mAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        // A pull-down refresh starts again from page 1, so the response replaces the list instead
        // of extending it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            httpData();
        });
        // The page is raised before the request. A failure lowers it again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            httpData();
        });
        // A retry from the empty or error view shows the loading state, then reloads from page 1.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
        MultiStateUtils.toLoading(stateView);
        httpData();
    }

    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", mPage + "");
        addSubscribe(createAdd(ApiJavaService.class).findInformationList(map), new BaseObserver<ListInformation>(this) {
            @Override
            protected void onFail(int code, String msg) {
                // Rolls back a failed load-more so the next attempt asks for the same page.
                // Example: the list shows page 3, load-more asks for 4 and fails, and mPage goes
                // back to 3, so the next load-more asks for 4 again.
                if (mPage > 1) {
                    mPage--;
                }
                MultiStateUtils.toFailed(stateView, refreshLayout);
            }

            @Override
            protected void onSuccess(ListInformation data, String msg) {
                // A null body passes a null list. mPage == 1 tells toPage whether this response is
                // the first page or a further one.
                MultiStateUtils.toPage(stateView, refreshLayout, mList, data == null ? null : data.getInformationList(), mPage == 1, mAdapter);
            }
        });
    }
}
