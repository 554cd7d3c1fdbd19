/*
 * Lists help documents fetched from the server and offers seven fixed help entries. initView
 * builds the adapter over docsList, shows the loading state and requests the list. Each reply
 * replaces docsList and switches the state view to content, or to empty when the list is empty or
 * the request fails. Tapping a document opens HelpActivity with its id, while the fixed entries
 * open HelpOne or HelpFour with a "type" number.
 */
package com.example.paidandemo.activity.other.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.ListHelpDocsAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ListHelpDocs;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ListHelpActivity extends BaseActivity {


    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Handed to the adapter and refilled in place, so notifyDataSetChanged shows each new reply.
     */
    private List<ListHelpDocs.HelpDocs> docsList = new ArrayList<>();
    private ListHelpDocsAdapter listHelpDocsAdapter = null;

    /**
     * Reused by every fixed-entry click; each click overwrites the "type" key before starting the
     * next screen.
     */
    Bundle bundle = new Bundle();
    private int type = 0;

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("帮助");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListHelpActivity.this.finish();
            }
        });
        listHelpDocsAdapter = new ListHelpDocsAdapter(R.layout.item_help_item, docsList);
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 7f), 0, 0, mContext.getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(listHelpDocsAdapter);

        // The loading state is shown before the first request; the observer later moves it to
        // content or empty.
        MultiStateUtils.toLoading(stateView);
        getHelpDocsList();
        initListener();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_help_1, R.id.ll_help_2, R.id.ll_help_3, R.id.ll_help_4, R.id.ll_help_5, R.id.ll_help_6, R.id.ll_help_7})
    public void onViewClicked(View view) {
        // Types 4 and 6 go to HelpFour, which shows one of its two groups, while 1, 2, 3, 5 and 7
        // go to HelpOne, which shows the matching single topic.
        switch (view.getId()) {
            case R.id.ll_help_1:
                type = 1;
                bundle.putSerializable("type", type);
                startActivity(HelpOne.class, bundle);
                break;
            case R.id.ll_help_2:
                type = 2;
                bundle.putSerializable("type", type);
                startActivity(HelpOne.class, bundle);
                break;
            case R.id.ll_help_3:
                type = 3;
                bundle.putSerializable("type", type);
                startActivity(HelpOne.class, bundle);
                break;
            case R.id.ll_help_4:
                type = 4;
                bundle.putSerializable("type", type);
                startActivity(HelpFour.class, bundle);
                break;
            case R.id.ll_help_5:
                type = 5;
                bundle.putSerializable("type", type);
                startActivity(HelpOne.class, bundle);
                break;
            case R.id.ll_help_6:
                type = 6;
                bundle.putSerializable("type", type);
                startActivity(HelpFour.class, bundle);
                break;
            case R.id.ll_help_7:
                type = 7;
                bundle.putSerializable("type", type);
                startActivity(HelpOne.class, bundle);
                break;
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_help_list;
    }

    /**
     * 获取 帮助列表
     */
    private void getHelpDocsList() {
        // The call takes no page argument, so refresh and load-more both fetch the same whole
        // list.
        addSubscribe(createAdd(ApiJavaService.class).findHelpDocsList(), new BaseObserver<ListHelpDocs>(this) {
            @Override
            protected void onFail(int status, String message) {
                // Both spinners are stopped because either listener may have started the request;
                // docsList keeps its old entries while the empty state is shown.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty(stateView);
            }

            @Override
            protected void onSuccess(ListHelpDocs result, String msg) {
                refreshLayout.finishRefresh();
                // An empty reply leaves docsList untouched and shows the empty state.
                if (result.getHelpDocsList().size() == 0) {
                    refreshLayout.finishLoadMore();
                    MultiStateUtils.toEmpty(stateView);
                } else {
                    MultiStateUtils.toContent(stateView);
                    // Clearing before addAll makes load-more replace rather than append; for
                    // example, a reply of 5 docs after 5 were already loaded still leaves 5 rows.
                    docsList.clear();
                    docsList.addAll(result.getHelpDocsList());
                    refreshLayout.finishLoadMore();
                    listHelpDocsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /***
     * 初始化监听
     */
    private void initListener() {
        listHelpDocsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The document id at the tapped position in docsList is passed as the "helpDocsId"
                // extra.
                startActivity(new Intent(mContext, HelpActivity.class)
                        .putExtra("helpDocsId", docsList.get(position).getId()));
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and load-more both re-run the full fetch.
                getHelpDocsList();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHelpDocsList();
            }
        });

        // Tapping the empty or error view retries by going back to loading and sending a new
        // request.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            getHelpDocsList();
        });
    }

}
