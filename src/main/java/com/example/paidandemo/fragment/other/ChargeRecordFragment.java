/*
 * Shows the signed-in user's recharge records as a paged list that supports pull-to-refresh and
 * load-more. initView attaches an adapter to mList. initData shows the loading state, asks for the
 * first page, and wires refresh, load-more and the empty/error retry so each one sets mPage before
 * calling httpData. httpData posts the page number and the stored uid to findRechargeRecordList.
 * On success it passes the rows to MultiStateUtils.toPage; on failure it steps mPage back and
 * shows the failed state. Tapping a child view of a record with is_invoice 0 opens
 * ApplyInvoiceActivity for that record.
 */
package com.example.paidandemo.fragment.other;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.wallet.ApplyInvoiceActivity;
import com.example.paidandemo.adapter.RechargeRecordAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.RechargeRecordBean;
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
 * @describe: 充值记录
 */
public class ChargeRecordFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private RechargeRecordAapter mAdapter;
    /**
     * The adapter is built over this same list object, and toPage receives it with each response.
     */
    private List<RechargeRecordBean.ListBean> mList = new ArrayList<>();

    /**
     * One-based page number. Refresh and retry reset it to 1, load-more raises it before the
     * request, and onFail lowers it again.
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
        mAdapter = new RechargeRecordAapter(R.layout.item_balance_record, mList, "1");
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The loading state goes up before the first request so the screen does not show empty
        // while that request is in flight.
        MultiStateUtils.toLoading(stateView);
        httpData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess pass true for the first-page flag to toPage.
                mPage = 1;
                httpData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request, so httpData sends the next page
                // number; onFail undoes the step if the request fails.
                mPage++;
                httpData();
            }
        });
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only records whose is_invoice is 0 open the invoice screen; taps on any other record
            // do nothing.
            if (mAdapter.getItem(position).getIs_invoice()==0){
                Bundle bundle=new Bundle();
                // The id and pay_money values are turned into strings by concatenation and passed
                // in the Bundle under "id" and "money".
                bundle.putString("id",mAdapter.getItem(position).getId()+"");
                bundle.putString("money",mAdapter.getItem(position).getPay_money()+"");
                mContext.startActivity(ApplyInvoiceActivity.class,bundle);
            }
        });
    }

    private void httpData() {
        HashMap map = new HashMap();
        map.put("page", mPage + "");
        // Reads uid from SPUtils with "" as the fallback; String.valueOf turns whatever is stored
        // into text.
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        mContext.addSubscribe(mContext.createAdd(ApiMoneyService.class).findRechargeRecordList(map), new BaseObserver<RechargeRecordBean>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                // If loading page 3 after page 2 fails, mPage goes back to 2 and the next
                // load-more asks for 3 again; page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
                MultiStateUtils.toFailed(stateView, refreshLayout);
            }

            @Override
            protected void onSuccess(RechargeRecordBean data, String msg) {
                // A null body becomes a null list, and mPage == 1 tells toPage whether this
                // response is the first page.
                MultiStateUtils.toPage(stateView, refreshLayout, mList, data == null ? null : data.getList(), mPage == 1, mAdapter);
            }
        });
    }
}
