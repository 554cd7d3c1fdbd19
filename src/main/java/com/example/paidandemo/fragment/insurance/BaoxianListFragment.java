/*
 * Shows a paged list fetched by findInsureList for one type passed as a fragment argument, and
 * opens a details screen for a tapped row. initView sets up the list, shows the loading state and
 * requests page 1. Pull-to-refresh, load-more and the retry click all reuse httpData, steering it
 * only through the shared mPage counter. httpData's callbacks end the refresh or load-more
 * animation and switch the MultiStateView between content and empty states.
 */
package com.example.paidandemo.fragment.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.insurance.BaoxianDetailsActivity;
import com.example.paidandemo.adapter.FaLvListAdapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.FalvListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BaoxianListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;


    private String type;

    /**
     * The type travels as a string, but httpData parses it with Integer.valueOf. It must therefore
     * be a decimal integer string, or each request throws NumberFormatException.
     */
    public static BaoxianListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        BaoxianListFragment baoxianListFragment = new BaoxianListFragment();
        baoxianListFragment.setArguments(bundle);
        return baoxianListFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_baoxian_list;
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1,
                DensityUtils.dp2px(mContext, 8), 0, 0, getResources().getColor(R.color.gray4)));
        // mList already exists here although it is declared below, because field initializers run
        // when the fragment is constructed. The adapter and the item click handler share this same
        // list.
        faLvListAdapter = new FaLvListAdapter(R.layout.layout_falv_list_adapter, mList);
        recyclerView.setAdapter(faLvListAdapter);
        MultiStateUtils.toLoading(stateView);
        httpData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes onSuccess replace the list instead of
                // appending to it.
                mPage = 1;
                httpData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is raised before the request, and onFail lowers it again so the same page
                // is asked for next time.
                mPage++;
                httpData();
            }
        });
        faLvListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The item_id extra is read from mList at the clicked position, so mList must hold the
            // rows the adapter shows.
            startActivity(new Intent(mContext, BaoxianDetailsActivity.class).putExtra("item_id", mList.get(position).getId()));
        });
        // Retry from the empty or error view repeats the first load: loading state, page 1, then a
        // new request.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }

    private int mPage = 1;
    private FaLvListAdapter faLvListAdapter;
    private List<FalvListBean.ListBean> mList = new ArrayList<>();

    private void httpData() {
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findInsureList(Integer.valueOf(type), mPage), new BaseObserver<FalvListBean>(mContext) {
            @Override
            protected void onFail(int code, String err) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Example: loading page 3 fails, so mPage drops back to 2 and the next load-more
                // asks for page 3 again. A failed first page instead switches the state view with
                // toEmpty1.
                if (mPage > 1) {
                    mPage--;
                } else {
                    MultiStateUtils.toEmpty1(stateView);
                }
                ToastUtils.showToast(mContext, err);
            }

            @Override
            protected void onSuccess(FalvListBean model, String message) {
                // Load-more is finished in whichever branch matches the result.
                refreshLayout.finishRefresh();
                if (model == null) {
                    refreshLayout.finishLoadMore();
                    MultiStateUtils.toEmpty1(stateView);
                    return;
                }
                // getList() must not return null here, since size() is called on its result
                // directly.
                if (model.getList().size() > 0) {
                    MultiStateUtils.toContent(stateView);
                    // Page 1 replaces the whole list, which covers both the first load and a
                    // refresh; later pages are appended through the adapter's addData.
                    if (mPage == 1) {
                        mList.clear();
                        mList.addAll(model.getList());
                        faLvListAdapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMore();
                        faLvListAdapter.addData(model.getList());
                    }

                } else {
                    // An empty first page shows the empty state, and any empty result turns off
                    // further load-more until the next refresh.
                    if (mPage == 1) {
                        MultiStateUtils.toEmpty(stateView);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();

                }

            }
        });
    }

    @Override
    protected void initData() {

    }

}
