/*
 * Shows the signed-in user's withdrawal records as a paged list, reusing the recharge-record
 * screen and row layouts. initData shows the loading state, fetches page 1, and wires refresh,
 * load-more and retry to set mPage before calling httpData. httpData posts the page and stored uid
 * to findWithdrawalsRecordList. On success it passes the rows to MultiStateUtils.toPage along with
 * a first-page flag; on failure it steps mPage back and shows the failed state.
 */
package com.example.paidandemo.fragment.other;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.WithdrawalsRecordAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.WithdrawalsRecordBean;
import com.example.paidandemo.httpconfig.service.ApiMoneyService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe: 提现记录
 */
public class WithdrawalsRecordFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private WithdrawalsRecordAapter mAdapter;
    /**
     * The adapter is built over this same list object, and it is handed to toPage with each
     * response.
     */
    private List<WithdrawalsRecordBean.ListBean> mList = new ArrayList<>();

    /**
     * One-based page number: reset to 1 by refresh and retry, raised by load-more, and lowered
     * again by onFail.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_charge_record;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 1), 0, 0, getResources().getColor(R.color.gray4)));
        mAdapter = new WithdrawalsRecordAapter(R.layout.item_balance_record, mList, "1");
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Showing the loading state first keeps the screen from appearing empty during the first
        // request.
        MultiStateUtils.toLoading(stateView);
        httpData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                httpData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before httpData so the request carries the next page number.
                mPage++;
                httpData();
            }
        });
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }

    private void httpData() {
        HashMap map = new HashMap();
        map.put("page", mPage + "");
        // The uid comes from SPUtils with "" as the fallback, converted to text with
        // String.valueOf.
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        mContext.addSubscribe(mContext.createAdd(ApiMoneyService.class).findWithdrawalsRecordList(map), new BaseObserver<WithdrawalsRecordBean>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                // If moving from page 2 to page 3 fails, mPage returns to 2 so the next load-more
                // retries page 3; page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
                MultiStateUtils.toFailed(stateView, refreshLayout);
            }

            @Override
            protected void onSuccess(WithdrawalsRecordBean data, String msg) {
                // A null body becomes a null list, and mPage == 1 marks whether this is the first
                // page.
                MultiStateUtils.toPage(stateView, refreshLayout, mList, data == null ? null : data.getList(), mPage == 1, mAdapter);
            }
        });
    }
}
