/*
 * Searches goods by keyword and shows them in a two-column grid, with pull-to-refresh, load-more
 * paging and three sort tabs. A search tap, a refresh, an empty or error view tap and a tab change
 * each reset mPage to 0 and call httpGoodsList with the current sort tag. Load-more advances mPage
 * by Constants.PageSize, and mLoadingMore stops a second load-more from starting while one is in
 * flight. Answers go through MultiStateUtils.toPage into mGoodsList, with a flag telling whether
 * mPage is 0, and failures switch the state view to failed.
 */
package com.example.paidandemo.activity.taohuo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.GoodsListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.GoodsListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SoftInputUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.GridSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.rl_goods)
  RecyclerView rlGoods;
  @BindView(R.id.rl)
  LinearLayout rl;

  @BindView(R.id.stateView)
  MultiStateView stateView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private GoodsListAdapter goodsListAdapter;

  private List<GoodsListBean> mGoodsList = new ArrayList<>();
  /**
   * An item offset sent as "offset", not a page number; it moves in steps of Constants.PageSize.
   */
  private int mPage = 0;
  /**
   * True while a load-more request is in flight.
   */
  private boolean mLoadingMore = false;
  /**
   * Sort code sent as "sort": 0, 1 or 2, set by the radio tabs.
   */
  private int tag = 0;
  @BindView(R.id.radio_one)
  RadioButton radioOne;
  @BindView(R.id.radio_two)
  RadioButton radioTwo;
  @BindView(R.id.radio_three)
  RadioButton radioThree;
  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;

  @Override
  public int getLayoutId() {
    return R.layout.activity_seearch;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    initListener();
  }

  private void initListener() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 0;
        httpGoodsList(tag);
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Without this guard two quick load-mores would both advance mPage, and a page would be
        // skipped.
        if (mLoadingMore) {
          refreshLayout.finishLoadMore();
          return;
        }
        mLoadingMore = true;
        mPage = mPage + Constants.PageSize;
        httpGoodsList(tag);
        // The footer is closed right after the request starts, not when it answers.
        refreshLayout.finishLoadMore();
      }
    });
    // Tapping the empty or error view shows loading and reloads the first page.
    MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
      MultiStateUtils.toLoading(stateView);
      mPage = 0;
      httpGoodsList(tag);
    });
  }


  private void httpGoodsList(int tag) {
    Map<String, String> map = new HashMap<>();
    map.put("keywords", etName.getText().toString().trim());
    map.put("offset", mPage + "");
    map.put("limit", Constants.PageSize + "");
    map.put("sort", tag + "");
    // The offset at send time is captured, so the callbacks know which page this answer belongs to
    // even if mPage has moved since.
    final int offset = mPage;
    addSubscribe(createAdd(ApiJavaService.class).findInfoByKeywords(map), new BaseObserver<List<GoodsListBean>>(this) {
      @Override
      protected void onFail(int code, String msg) {
        // Only load-more requests (offset > 0) clear mLoadingMore. On failure mPage is rolled back
        // only if nothing has moved it since. Example: mPage 0, load-more sends offset P and
        // fails, so mPage returns to 0. If a refresh had already reset mPage to 0, mPage no longer
        // equals offset and is left alone.
        if (offset > 0) {
          mLoadingMore = false;
          if (mPage == offset) {
            mPage = offset - Constants.PageSize;
          }
        }
        MultiStateUtils.toFailed(stateView, refreshLayout);
      }

      @Override
      protected void onSuccess(List<GoodsListBean> data, String msg) {
        if (offset > 0) {
          mLoadingMore = false;
        }
        // The first-page flag is read from the current mPage rather than from the captured offset.
        MultiStateUtils.toPage(stateView, refreshLayout, mGoodsList, data, mPage == 0, goodsListAdapter);
      }
    });
  }

  @Override
  public void initView() {
    super.initView();
    // Spacing of 10dp converted to pixels for the two-column grid.
    rlGoods.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(mContext, 10), true));

    goodsListAdapter = new GoodsListAdapter(R.layout.layout_home_goods_list, mGoodsList);
    rlGoods.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
    rlGoods.setAdapter(goodsListAdapter);

    // Checked before the listener is registered, so opening the screen fires no request; the first
    // load waits for the user.
    radioGroup.check(R.id.radio_one);
    radioGroup.setOnCheckedChangeListener(this);
  }

  @OnClick({R.id.tv_search, R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_search:
        // A blank keyword blocks only this button; a refresh, a tab change or an error-view tap
        // still send whatever keyword is in the field.
        if (etName.getText().toString().trim().equals("")) {
          ToastUtils.showToast(mContext, "请输入商品名称");
          return;
        }
        SoftInputUtils.hideSoftInput(mContext); //隐藏键盘
        MultiStateUtils.toLoading(stateView);
        mPage = 0;
        httpGoodsList(tag);
        break;
      case R.id.iv_back:
        finish();
        break;
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.radio_one:
        MultiStateUtils.toLoading(stateView);
        tag = 0;
        mPage = 0;
        httpGoodsList(tag);
        break;
      case R.id.radio_two:
        MultiStateUtils.toLoading(stateView);
        tag = 1;
        mPage = 0;
        httpGoodsList(tag);
        break;
      case R.id.radio_three:
        MultiStateUtils.toLoading(stateView);
        tag = 2;
        mPage = 0;
        httpGoodsList(tag);
        break;
    }
  }
}
