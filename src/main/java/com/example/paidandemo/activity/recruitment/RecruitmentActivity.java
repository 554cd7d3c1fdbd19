/*
 * Shows a paged list of recruitment entries in a pull-to-refresh RecyclerView, filtered by a city.
 * initView sets up the toolbar, the adapter, the listeners and the hot-city list, and initData and
 * onResume each load page 1. getDataRecruitment sends the chosen city and the page counter mPage,
 * and its callbacks either replace or extend recruitmentBeanList, which the adapter shares, then
 * notify the adapter. A city picked in the side bar comes back through onActivityResult, which
 * sets locationCity and reloads from page 1.
 */
package com.example.paidandemo.activity.recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.ListRecruitmentAapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ListRecruitment;
import com.example.paidandemo.httpconfig.service.ApiRecruitmentService;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.im.model.UserBean;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.EasySideBarBuilder;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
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

/**
 * 招募实习
 *
 * @ClassName RecruitmentActivity
 */
public class RecruitmentActivity extends BaseActivity {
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
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    private ListRecruitmentAapter listRecruitmentAapter;
    /**
     * Page to request, starting at 1. Refresh, retry, resume and a new city reset it to 1,
     * load-more raises it, and a failed later page lowers it again.
     */
    private int mPage = 1;
    /**
     * The adapter is given this same list instance, so it is changed in place with clear and
     * addAll and never reassigned; item clicks index into it by adapter position.
     */
    private List<ListRecruitment.RecruitmentBean> recruitmentBeanList=new ArrayList<>();
    /**
     * 索引字母
     */
    private final String[] mIndexItems = {
            "定位", "热门"
    };
    /**
     * 定位城市
     */
    private String locationCity = "";
    /**
     * 热门城市
     */
    private ArrayList<String> hotCityList = new ArrayList<>();

@Override
public void initView() {
    super.initView();
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbarTitle.setText(getText(R.string.recruitment_exercise));
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
    // initAdapter has to run before initListener, because initListener sets the item child click
    // listener on listRecruitmentAapter, which is still null until initAdapter creates it.
    initAdapter();
    initListener();
    hotCityList.add("北京市");
    hotCityList.add("上海市");
    hotCityList.add("广州市");
    hotCityList.add("深圳市");
    hotCityList.add("郑州市");
    hotCityList.add("杭州市");
    hotCityList.add("成都市");
    hotCityList.add("厦门市");
    hotCityList.add("天津市");
    hotCityList.add("武汉市");
    hotCityList.add("长沙市");
}

    private void initAdapter() {
       listRecruitmentAapter =new ListRecruitmentAapter(R.layout.item_recruitment,recruitmentBeanList);
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 7),
        0, 0, mContext.getResources().getColor(R.color.gray1)));
        // The list lays out its rows vertically, using the application context.
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(listRecruitmentAapter);
    }

    private void initListener(){
    ivAddress.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the city picker. The choice comes back in onActivityResult under
            // EasySideBarBuilder.SIDEREQUESTCODE.
            new EasySideBarBuilder(mContext)
                    .setTitle("城市选择")
                    .setHotCityList(hotCityList)
                    .setIndexItems(mIndexItems)
                    .setLocationCity(locationCity)
                    .setMaxOffset(0)
                    .start();
        }
    });
    ivPublish.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goToActivity(PublishRecruitmentActivity.class);
        }
    });

    listRecruitmentAapter.setOnItemChildClickListener((adapter, view, position) -> {
        switch (view.getId()) {
            case R.id.ll_relation_phone:
                // Dials the relation mobile of the tapped entry.
                PublicUtils.callPhone(this, recruitmentBeanList.get(position).getRelationMobile());
                break;
            case R.id.rl_relation_chat:
                // Compares the poster's userId with the "uid" saved in SPUtils, whose default is
                // an empty string. The user's own entry gets a toast instead of a chat.
                if (recruitmentBeanList.get(position).getUserId().equals(SPUtils.get(mContext, "uid", ""))) {
                    ToastUtils.showToast(mContext, "这是您自己发布的招聘信息");
                } else {
                    // The chat screen gets a UserBean built from the poster's id (as an int), name
                    // and avatar, the same id as the "fromId" string, and chatType "0".
                    startActivity(new Intent(mContext, ConversationActivity.class)
                            .putExtra("user", new UserBean(recruitmentBeanList.get(position).getUserBean().getId().intValue(),
                                    recruitmentBeanList.get(position).getUserBean().getName(),
                                    recruitmentBeanList.get(position).getUserBean().getAvatar()))
                            .putExtra("fromId", String.valueOf(recruitmentBeanList.get(position).getUserBean().getId()))
                            .putExtra("chatType", "0"));
                }
                break;
        }
    });

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Going back to page 1 makes onSuccess replace the rows instead of appending to them.
            mPage = 1;
            getDataRecruitment();
        }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The counter is raised before the request. If it fails, onFail lowers it again: on
            // page 3, a load-more asks for page 4, and a failure returns mPage to 3, so the next
            // attempt asks for page 4 again.
            mPage++;
            getDataRecruitment();
        }
    });
    // Tapping the empty or error view shows the loading state and reloads from page 1.
    MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
        MultiStateUtils.toLoading(stateView);
        mPage=1;
        getDataRecruitment();
    });
}

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading state is shown first, so the first result switches the view to content or to
        // empty.
        MultiStateUtils.toLoading(stateView);
        getDataRecruitment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the front, for example after returning
        // from PublishRecruitmentActivity.
        mPage=1;
        getDataRecruitment();
    }

    /**
     * Builds a request map with an optional "cityName" and a "page", subscribes through
     * addSubscribe, and handles the result in the BaseObserver callbacks below.
     */
    private void getDataRecruitment() {
        Map<String, String> map = new HashMap<>();
        // City order: a non-blank locationCity comes first, then a non-empty saved "cityName". If
        // neither is set, no city key is sent.
        if (!StringUtils.isBlank(locationCity)) {//选择的城市
            map.put("cityName", locationCity);
        } else if (!SPUtils.get(mContext, "cityName", "").equals("")) {//已保存的城市
            map.put("cityName", String.valueOf(SPUtils.get(mContext, "cityName","")));
        }
        map.put("page", String.valueOf(mPage));
        addSubscribe(createAdd(ApiRecruitmentService.class).findRecruitmrntList(map), new BaseObserver<ListRecruitment>(this) {

            @Override
            protected void onFail(int code, String message) {
                // Both indicators are stopped because a failure can come from either a refresh or
                // a load-more. A failed later page keeps the rows shown; a failed first page shows
                // the empty state.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mPage > 1) {
                    mPage--;
                } else {
                    MultiStateUtils.toEmpty(stateView);
                }
            }

            @Override
            protected void onSuccess(ListRecruitment result, String message) {
                // Every success stops the refresh indicator, whether the request came from a
                // refresh or a load-more.
                refreshLayout.finishRefresh();
                // An empty result on page 1 clears the rows and shows the toEmpty1 state. An empty
                // later page marks that there is no more data, so load-more stops.
                if (result.getRecruitmentBeanList().size() == 0) {
                    if (mPage == 1) {
                        recruitmentBeanList.clear();
                        MultiStateUtils.toEmpty1(stateView);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (result.getRecruitmentBeanList().size() == 0) {
                        if (mPage == 1) {
                            MultiStateUtils.toEmpty1(stateView);
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // With rows present, page 1 replaces the list and later pages append to
                        // it. For example, page 2 with 10 rows after 10 shown leaves 20. Only the
                        // append path ends the load-more indicator.
                        MultiStateUtils.toContent(stateView);
                        if (mPage == 1) {
                            recruitmentBeanList.clear();
                            recruitmentBeanList.addAll(result.getRecruitmentBeanList());
                        } else {
                            refreshLayout.finishLoadMore();
                            recruitmentBeanList.addAll(result.getRecruitmentBeanList());
                        }
                        // The adapter is told to redraw only after the shared list has been
                        // changed.
                        listRecruitmentAapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for the side bar's request code that carry data are handled. The "selected" extra becomes
    // the city filter and the list restarts at page 1.
    if (requestCode == EasySideBarBuilder.SIDEREQUESTCODE && data != null) {
        locationCity = data.getStringExtra("selected");
        mPage = 1;
        getDataRecruitment();
    }
}

    @Override
    public int getLayoutId() {
        // Layout that the base activity inflates, containing the views bound by id.
        return R.layout.activity_recruitment;
    }
}
