/*
 * Shows a paged list of system news for the stored uid and, when an item is tapped, sends its ID
 * to updateNewsType. All paths share mPage. Refresh and retry reset it to 1, and load-more
 * increments it. httpData's callbacks use it to choose between replacing and appending, and to
 * roll back a failed page. A successful update reloads the list from page 1.
 */
package com.example.paidandemo.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.NewsListAapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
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

public class SysNewsActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.ll_emtny_no_2)
    LinearLayout llEmtnyNo2;
    @BindView(R.id.ll_emtny_no_1)
    LinearLayout llEmtnyNo1;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Page last requested. Load-more raises it before the request, and a failed later page lowers
     * it back.
     */
    private int mPage = 1;
    private NewsListAapter newsListAapter;
    /**
     * Backing list handed to the adapter. It is cleared or appended in place, and then the adapter
     * is notified.
     */
    private List<NewsListBean.ListBean> mList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_news_sys_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        llEmtnyNo1.setVisibility(View.GONE);
        llEmtnyNo2.setVisibility(View.VISIBLE);
        MultiStateUtils.toLoading(stateView);
        httpData();
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("系统消息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        newsListAapter = new NewsListAapter(R.layout.item_news_list, mList);
        // Items are separated by 8dp spacing drawn in white1.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 8), 0, 0, mContext.getResources().getColor(R.color.white1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(newsListAapter);


        initListener();

    }

    private void initListener() {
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
                // Increments before requesting. For example, with pages 1 and 2 shown, the next
                // request asks for page 3.
                mPage++;
                httpData();
            }
        });

        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });

        newsListAapter.setOnItemClickListener((adapter, view, position) -> updateData(newsListAapter.getItem(position).getId()));



    }

    private void httpData() {

        Map map = new HashMap();
        map.put("page", mPage + "");
        map.put("uid", String.valueOf(SPUtils.get(this, "uid", "")));
        addSubscribe(createAdd(ApiJavaService.class).findNewsList(map), new BaseObserver<NewsListBean>(this) {
            @Override
            protected void onFail(int errorCode, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed later page rolls mPage back, for example from 3 to 2, so the next
                // load-more asks for page 3 again. A failed first page shows the empty state
                // instead.
                if (mPage > 1) {
                    mPage--;
                } else {
                    MultiStateUtils.toEmpty(stateView);
                }
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(NewsListBean newsListBean, String data) {
                refreshLayout.finishRefresh();
                // A null body shows empty whatever page was asked for.
                if (newsListBean == null) {
                    refreshLayout.finishLoadMore();
                    MultiStateUtils.toEmpty(stateView);
                    return;
                }
                if (newsListBean.getList().size() > 0) {
                    MultiStateUtils.toContent(stateView);
                    // Page 1 replaces the list, so refresh and retry don't duplicate items. Later
                    // pages append and end the load-more animation.
                    if (mPage == 1) {
                        mList.clear();
                        mList.addAll(newsListBean.getList());
                        newsListAapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMore();
                        mList.addAll(newsListBean.getList());
                        newsListAapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty first page shows the empty state; any empty page marks load-more
                    // as having no more data.
                    if (mPage == 1) {
                        MultiStateUtils.toEmpty(stateView);
                    }
                    // mPage is not rolled back here, so it stays at the number of the empty page.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Sends the item's ID as "id" to updateNewsType. On success the list is reloaded from page 1,
     * which replaces mList and so drops items appended from later pages until they are loaded
     * again.
     */
    private void updateData(int id){
        Map<String, String> map = new HashMap<>();
        map.put("id",String.valueOf(id));

        addSubscribe(createAdd(ApiJavaService.class).updateNewsType(map), new BaseObserver<String>(this) {
            @Override
            protected void onFail(int errorCode, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Failure also stops any refresh or load-more animation, shows the empty state
                // over the list and toasts the message.
                MultiStateUtils.toEmpty(stateView);
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String newsListBean, String data) {
                mPage = 1;
                httpData();
            }
        });
    }
}
