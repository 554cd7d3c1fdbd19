/*
 * Lists the signed-in user's insurance orders that have left the to-pay state. One request fetches
 * every pay order for the stored uid. onSuccess clears the shared list, keeps only the matching
 * entries and refreshes the adapter, then shows either the content or the empty state.
 * Pull-to-refresh and the empty/error retry both run the same request, and the retry shows the
 * loading state first.
 */
package com.example.paidandemo.activity.me;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.MyGuaranteeAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PayOrderListViewBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的保险：用户的支付订单中已支付（type 不为 1 待付款）的保险订单（orderType 2；1 为便民订单）。
 */
public class MyGuaranteeActivity extends BaseActivity {
    /**
     * 保险订单的 orderType，与 SureOrderActivity 下单时相同
     */
    private static final int ORDER_TYPE_INSURANCE = 2;
    private SmartRefreshLayout refreshLayout;
    private MultiStateView stateView;
    private MyGuaranteeAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never reassigned.
     */
    private List<PayOrderListViewBean.ListBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_guarantee;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("我的保险");
        toolbar.setNavigationOnClickListener(view -> finish());

        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Draws a 1dp gray10 divider between rows.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 1), 0, 0, getResources().getColor(R.color.gray10)));
        mAdapter = new MyGuaranteeAdapter(R.layout.item_my_guarantee, mList);
        recyclerView.setAdapter(mAdapter);

        // selectPayOrder has no paging: the whole list comes at once.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                httpData();
            }
        });
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            httpData();
        });
        MultiStateUtils.toLoading(stateView);
        httpData();
    }

    private void httpData() {
        Map<String, String> map = new HashMap<>();
        // Uses the uid saved at sign-in. If no uid is stored, the default is sent.
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        addSubscribe(createAdd(ApiJavaService.class).selectPayOrder(map), new BaseObserver<PayOrderListViewBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                // The pull-down spinner is stopped in both callbacks. On failure mList is not
                // cleared, the state view goes through toEmpty1, and the server message is
                // toasted.
                refreshLayout.finishRefresh();
                MultiStateUtils.toEmpty1(stateView);
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(PayOrderListViewBean data, String msg) {
                refreshLayout.finishRefresh();
                // Clearing first makes each response replace the rows. Without this, every refresh
                // would append the same orders again.
                mList.clear();
                if (data != null && data.getListBean() != null) {
                    for (PayOrderListViewBean.ListBean bean : data.getListBean()) {
                        // Example: entries (orderType 2, type 1), (2, 3) and (1, 2) leave only (2,
                        // 3). The first is still unpaid, and the third is a convenience order.
                        if (bean.getOrderType() == ORDER_TYPE_INSURANCE && bean.getType() != 1) {
                            mList.add(bean);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The check uses the filtered list, so a response that holds only unpaid or
                // convenience orders shows the empty state.
                if (mList.size() > 0) {
                    MultiStateUtils.toContent(stateView);
                } else {
                    MultiStateUtils.toEmpty(stateView);
                }
            }
        });
    }
}
