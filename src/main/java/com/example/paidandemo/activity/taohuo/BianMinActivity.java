/*
 * Runs a paged list of posts from findInfoByUserId, sending only a "page" parameter. mPage and
 * mList are shared by the refresh, load-more, retry and onRestart paths. Each path sets mPage and
 * calls httpData, whose callbacks use mPage to decide between replacing and appending, and which
 * footer or state view to show. mList is handed to BianMinListAdapter once and changed in place,
 * followed by notifyDataSetChanged each time.
 */
package com.example.paidandemo.activity.taohuo;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.BianMinListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 便民市场：分页列出所有人的发布（findInfoByUserId 不带 "id"），点开进 BianMinDetailsActivity；
 * 工具栏的搜索进 SearchActivity，发布进 ReleaseBianminActivity。
 */
public class BianMinActivity extends BaseActivity {

    /**
     * Switches between the loading, content, empty and error layouts through MultiStateUtils.
     */
    private MultiStateView stateView;
    private SmartRefreshLayout refreshLayout;
    private BianMinListAdapter adapter;
    /**
     * Backing rows for the adapter, cleared only when a page-1 response arrives.
     */
    private final List<BianMinListBean.ListBean> mList = new ArrayList<>();
    /**
     * 从 1 开始的页码，第 1 页替换列表，之后的页追加
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bianmin;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("便民");
        toolbar.setNavigationOnClickListener(v -> finish());
        findViewById(R.id.iv_search).setOnClickListener(v -> goToActivity(SearchActivity.class));
        findViewById(R.id.tv_release).setOnClickListener(v -> goToActivity(ReleaseBianminActivity.class));

        stateView = findViewById(R.id.stateView);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 8), 0, 0, getResources().getColor(R.color.gray1)));
        adapter = new BianMinListAdapter(R.layout.item_bianmin_market, mList, 0);
        recyclerView.setAdapter(adapter);
        // page 不为 1：详情页显示底部导航，并拒绝已出售的物品
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(mContext, BianMinDetailsActivity.class)
                .putExtra("id", mList.get(position).getId()).putExtra("page", 2)));

        // Pull-to-refresh restarts at page 1, and the page-1 branch of onSuccess then replaces the
        // rows.
        refreshLayout.setOnRefreshListener(layout -> {
            mPage = 1;
            httpData();
        });
        // Load-more bumps mPage before the request, for example from 2 to 3. If page 3 fails,
        // onFail steps back to 2, so the next attempt asks for 3 again.
        refreshLayout.setOnLoadMoreListener(layout -> {
            mPage++;
            httpData();
        });
        // A tap on the empty or error view shows the loading state and reloads page 1.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
        // The first load shows the loading layout, while onRestart reloads quietly over the
        // current rows.
        MultiStateUtils.toLoading(stateView);
        httpData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从发布或详情返回时重新取第 1 页
        mPage = 1;
        httpData();
    }

    private void httpData() {
        Map<String, String> map = new HashMap<>();
        // The page number goes as a string such as "2"; no "id" is put in the map.
        map.put("page", mPage + "");
        addSubscribe(createAdd(ApiJavaService.class).findInfoByUserId(map), new BaseObserver<BianMinListBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                // Both indicators are finished because a failure can follow either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failed first page switches to the toEmpty1 layout; a failed later page
                // keeps the rows already shown.
                if (mPage > 1) {
                    mPage--;
                } else {
                    MultiStateUtils.toEmpty1(stateView);
                }
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(BianMinListBean data, String msg) {
                refreshLayout.finishRefresh();
                // An empty or missing list on page 1 clears the rows and shows the empty layout.
                // On a later page it only marks that there is no more data, and the loaded rows
                // stay.
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    if (mPage == 1) {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        MultiStateUtils.toEmpty(stateView);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                MultiStateUtils.toContent(stateView);
                if (mPage == 1) {
                    mList.clear();
                    // A fresh first page turns load-more back on, which an earlier
                    // finishLoadMoreWithNoMoreData would have switched off.
                    refreshLayout.setNoMoreData(false);
                } else {
                    // On later pages only the load-more footer is finished, since finishRefresh
                    // already ran above.
                    refreshLayout.finishLoadMore();
                }
                // New rows are appended after the clear or the existing rows, so page 2 follows
                // page 1 in order.
                mList.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
