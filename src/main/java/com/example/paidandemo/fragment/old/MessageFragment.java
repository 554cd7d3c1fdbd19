/*
 * Shows a paged list of news messages for the stored user, fetched from findNewsList and reloaded
 * by pull-down refresh, load-more, a retry tap on the empty or error state, and every onResume.
 * The page number mPage is shared state: each trigger sets or advances it before httpData sends
 * it, and the response handler reads it again to choose between replacing the list (page 1) and
 * appending to it. Tapping a row opens NewsDetailsActivity with the row's bean and also posts the
 * row id to findNewsDetail.
 */
package com.example.paidandemo.fragment.old;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.news.NewsDetailsActivity;
import com.example.paidandemo.adapter.NewsListAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.NewsDetailsBean;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.ll_emtny_no_1)
    LinearLayout ll_emtny_no_1;
    @BindView(R.id.ll_emtny_no_2)
    LinearLayout ll_emtny_no_2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private NewsListAapter newsListAapter;
    /**
     * Page to request next. It starts at 1, is reset to 1 by refresh, retry and onResume, is
     * raised before a load-more request, and is lowered again when that request fails.
     */
    private int mPage=1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<NewsListBean.ListBean> mList=new ArrayList<>();//列表数据源
    private ImmersionBar mImmersionBar;


    @Override
    protected void initView(View view) {
        newsListAapter = new NewsListAapter(R.layout.item_news_list, mList);
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext,1f),0,0, mContext.getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(newsListAapter);

        //下拉刷新加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear mList before adding, so a refresh replaces
                // the rows instead of appending to them.
                mPage = 1;
                httpData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that httpData sends the new number.
                // onFail lowers it again: a failed page 3 leaves mPage at 2, so the next load-more
                // asks for page 3 again.
                mPage++;
                httpData();
            }
        });

        //数据为空,或者请求有问题,再次加载
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            // This is the same sequence as onResume: show the loading state, go back to page 1 and
            // request it.
            MultiStateUtils.toLoading(stateView);
            mPage=1;
            httpData();
        });

        //点击事件
        newsListAapter.setOnItemClickListener((adapter, itemView, position) -> {
            Bundle bundle = new Bundle();
            // The clicked row's bean is passed whole under "bean", so its type has to stay
            // Serializable.
            bundle.putSerializable("bean", newsListAapter.getItem(position));
            mContext.startActivity(NewsDetailsActivity.class, bundle);
            // The detail request runs alongside the activity launch. A failure only shows its
            // message as a toast.
            initDetail(newsListAapter.getItem(position).getId());
        });

    }

    @Override
    protected void initData() {

    }


    //访问消息详情接口
    private void initDetail(int id) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as its decimal string, so 42 becomes "42".
        map.put("id",id+"");
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findNewsDetail(map), new BaseObserver<NewsDetailsBean.DataBean>(mContext) {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(mContext, errorMsg);
            }

            @Override
            protected void onSuccess(NewsDetailsBean.DataBean data, String successMsg) {

            }

        });
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        this.mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.7f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f);
        return this.mImmersionBar;
    }

    //每次onResume时重新加载第一页
    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from NewsDetailsActivity reloads page 1.
        // The success handler then replaces any pages loaded earlier.
        MultiStateUtils.toLoading(stateView);
        mPage=1;
        httpData();
    }

    //获取消息列表
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page",""+mPage);
        // The user id is read from stored preferences under "uid", with "" as the default, and is
        // sent as a string along with the page.
        map.put("uid",String.valueOf(SPUtils.get(mContext,"uid","")));
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findNewsList(map), new BaseObserver<NewsListBean>(mContext) {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                // Both indicators are finished because the failure may answer either a refresh or
                // a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showToast(mContext, errorMsg);
                // A failed later page rolls mPage back and keeps the rows already shown. Only a
                // failed first page switches to the empty state.
                if (mPage > 1) {
                    mPage--;
                    return;
                }
                MultiStateUtils.toEmpty(stateView);

                // The empty state shows the ll_emtny_no_2 panel and hides ll_emtny_no_1. The same
                // pair of calls is repeated for every empty outcome in this file.
                ll_emtny_no_1.setVisibility(View.GONE);
                ll_emtny_no_2.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(NewsListBean data, String successMsg) {
                // Only the refresh indicator is finished here. Load-more is finished in the null and
                // append branches or by the no-more-data call below.
                refreshLayout.finishRefresh();
                if (data == null) {
                    refreshLayout.finishLoadMore();
                    MultiStateUtils.toEmpty(stateView);
                    ll_emtny_no_1.setVisibility(View.GONE);
                    ll_emtny_no_2.setVisibility(View.VISIBLE);
                    return;
                }

                // Any non-empty page switches the state view to content before its rows are
                // applied.
                if (data.getList().size()>0) {
                    MultiStateUtils.toContent(stateView);
                    if (mPage== 1) {
                        // Page 1 replaces the list. Clearing first keeps a refresh from
                        // duplicating rows that were already loaded.
                        mList.clear();
                        mList.addAll(data.getList());
                        newsListAapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMore();
                        // Later pages are appended after the existing rows, so page 2's rows
                        // follow page 1's.
                        mList.addAll(data.getList());
                        newsListAapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty first page switches the state view to empty, and an empty page on any
                    // page number marks that no more data follows.
                    if (mPage == 1) {
                        MultiStateUtils.toEmpty(stateView);
                        ll_emtny_no_1.setVisibility(View.GONE);
                        ll_emtny_no_2.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }


}
