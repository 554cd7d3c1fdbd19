/*
 * Shows a server-fetched list of insurance products in a RecyclerView, inside a MultiStateView for
 * the loading, content and empty states and a SmartRefreshLayout whose refresh and load-more only
 * close their indicators. Tapping a row opens a personal or a company detail screen, chosen by the
 * item's insure_companyid. The filter icon opens a PopupWindow that loads insurance kinds and
 * keeps the tapped kind's id in choose_id; on confirm, kindinsurance replaces the list, and reset
 * reloads the full list through httpInsureList. bxList is the one list behind the main adapter,
 * the dialog grid built in showPurchaseView and the reset handlers, so httpInsureList,
 * httpInsureKinds and kindinsurance each rewrite it in place before notifying an adapter.
 */
package com.example.paidandemo.activity.insurance;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.BaoxianListAdapter;
import com.example.paidandemo.adapter.FiltrateBaoXianAapter;
import com.example.paidandemo.adapter.PopuListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyBaoxianTypeBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class BaoxianActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Page flag read by httpInsureList: 1 means replace the list rather than append. It starts at
     * 1 and the retry handler sets it back to 1.
     */
    private int mPage = 1;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    CommonNavigator commonNavigator;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Backs baoxianListAdapter and filtrateBaoXianAapter at once, so any clear or addAll here
     * changes what both show once they are notified.
     */
    private List<MyBaoxianTypeBean.ListBean> bxList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private BaoxianListAdapter baoxianListAdapter;
    @BindView(R.id.Re_id_tittle)
    RelativeLayout Re_id_tittle;
    private FiltrateBaoXianAapter filtrateBaoXianAapter;
    private PopuListAdapter popuListAdapter;
    /**
     * Kind id last tapped in the popup. It stays 0 until a tap and keeps its value across later
     * popups, so confirming without a new tap reuses the previous id.
     */
    private int choose_id;

    /**
     * Starts the list request first, then wires the toolbar (its back arrow finishes the activity)
     * and the list, and ends by putting the state view in loading and registering the listeners.
     */
    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        toolbarTitle.setText("通信保险");
        httpInsureList();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Draws an 8dp gray gap between rows, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 8), 0, 0, getResources().getColor(R.color.gray4)));
        // The adapter is given bxList itself, so code that mutates bxList only needs
        // notifyDataSetChanged to show the change.
        baoxianListAdapter = new BaoxianListAdapter(R.layout.activity_list_baoxian, bxList);
        recyclerView.setAdapter(baoxianListAdapter);
        // Stays in loading until httpInsureList moves the view to content or an empty state.
        MultiStateUtils.toLoading(stateView);
        initListener();

    }

    private void initListener() {
        // With auto load-more off, load-more only fires on an explicit pull-up, and that handler
        // just closes its indicator.
        refreshLayout.setEnableAutoLoadMore(false);
        // Pull-to-refresh ends the indicator at once and sends no request, so the shown rows stay
        // as they are.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                BaoxianActivity.this.refreshLayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        baoxianListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An insure_companyid of 1 opens BaoxianPersonageDetailsActivity, and any other value
            // opens BaoxianCompanyDetailsActivity; both get the row's id as the "item_id" extra.
            if (bxList.get(position).getInsure_companyid() == 1) {//个人
                startActivity(new Intent(mContext, BaoxianPersonageDetailsActivity.class).putExtra("item_id", bxList.get(position).getId()));
            } else {
                startActivity(new Intent(mContext, BaoxianCompanyDetailsActivity.class).putExtra("item_id", bxList.get(position).getId()));
            }
        });
        // Tapping the empty or error view puts the screen back in loading and refetches page 1 of
        // the full list.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpInsureList();
        });
        // The filter icon opens the PopupWindow from ShowPopuwindow; showPurchaseView is not
        // reached from this listener.
        getWindow().findViewById(R.id.filtrate_iv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPopuwindow();
            }
        });
    }

    /**
     * Fetches the insurance kinds for the dialog grid. A null response is ignored, and an empty
     * list leaves bxList as it was. Otherwise bxList gets the kinds with the first one selected,
     * and filtrateBaoXianAapter must already exist when this callback runs.
     */
    private void httpInsureKinds() {
        addSubscribe(createAdd(ApiJavaService.class).findBaoXian(),
                new BaseObserver<MyBaoxianTypeBean>(this) {
                    @Override
                    protected void onFail(int errorCode, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(MyBaoxianTypeBean data, String s) {
                        if (data == null) return;
                        if (data.getList().size() > 0) {
                            bxList.clear();
                            bxList.addAll(data.getList());
                            bxList.get(0).setSelect(true);
                            filtrateBaoXianAapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Loads the full insurance list. A failure closes both indicators, shows the toEmpty1 state
     * and toasts the server message. A null response also gives toEmpty1, while an empty list
     * gives toEmpty and marks load-more as exhausted. For example, three items with mPage 1 switch
     * to content, and bxList then holds those three with item 0 flagged selected.
     */
    private void httpInsureList() {
        addSubscribe(createAdd(ApiJavaService.class).findInsureList(),
                new BaseObserver<MyBaoxianTypeBean>(this) {
                    @Override
                    protected void onFail(int errorCode, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        MultiStateUtils.toEmpty1(stateView);
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(MyBaoxianTypeBean data, String s) {
                        refreshLayout.finishRefresh();
                        if (data == null) {
                            MultiStateUtils.toEmpty1(stateView);
                            return;
                        }
                        if (data.getList().size() > 0) {
                            MultiStateUtils.toContent(stateView);
                            if (mPage == 1) {
                                bxList.clear();
                                bxList.addAll(data.getList());
                                // Index 0 exists because the size check above passed.
                                bxList.get(0).setSelect(true);
                                baoxianListAdapter.notifyDataSetChanged();
                            } else {
                                refreshLayout.finishLoadMore();
                                baoxianListAdapter.addData(bxList);
                            }

                        } else {
                            MultiStateUtils.toEmpty(stateView);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                });
    }

    /**
     * Layout resource for this screen, supplied to BaseActivity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_baoxian;
    }

    /**
     * Taps on ll_filtrate or ll_hed_filrate close the dialog. The empty listener on
     * filtrate_dialog_rlate still makes that view clickable, so taps on it are consumed and do
     * nothing.
     */
    private void initPurchaseViews(View view, final Dialog dialog) {

        view.findViewById(R.id.ll_filtrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_hed_filrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.filtrate_dialog_rlate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    /**
     * Builds a bottom-anchored, full-width Dialog around dialog_filtrate. Its onCreate runs when
     * show() first creates the dialog, after setContentView, which is why findViewById inside it
     * can reach the inflated views.
     */
    private void showPurchaseView() {
        final View popview = LayoutInflater.from(this).inflate(R.layout.dialog_filtrate, null);
        Dialog mDialog = new Dialog(this, R.style.main_publishdialog_style) {
            private RelativeLayout llBtnArticle;
            private LinearLayout rlMain;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                llBtnArticle = findViewById(R.id.filtrate_dialog_rlate);
                rlMain = findViewById(R.id.filtrate_ll);
                MultiStateView stateView = findViewById(R.id.stateView_2);
                RecyclerView rv_left_filtrate = findViewById(R.id.rv_left_filtrate);
                // Lays out the kinds in four vertical columns.
                rv_left_filtrate.setLayoutManager(new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL
                ));
                // Must be assigned before httpInsureKinds below, whose callback notifies this adapter.
                filtrateBaoXianAapter = new FiltrateBaoXianAapter(R.layout.layout_roadwork_filtrate, bxList);
                filtrateBaoXianAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Single choice: every kind is cleared, then the tapped one is set, so
                        // exactly one ends up selected before the grid is redrawn.
                        MyBaoxianTypeBean.ListBean listBean = bxList.get(position);

                        for (MyBaoxianTypeBean.ListBean bean : bxList) {
                            bean.setSelect(false);

                        }
                        if (!listBean.isSelect()) {//选中
                            listBean.setSelect(true);
                        }
                        filtrateBaoXianAapter.notifyDataSetChanged();

                    }
                });
                rv_left_filtrate.setAdapter(filtrateBaoXianAapter);
                // Fills the grid asynchronously; until the response arrives, the grid shows
                // whatever bxList holds now, which is the main list's items.
                httpInsureKinds();
                inputDialog();
                initListener();
            }
            //筛选条件选择

            private void initListener() {
                // The close icon, the outer area and the done button only dismiss the dialog; none
                // of them applies the selection.
                getWindow().findViewById(R.id.filtrate_iv_1_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                getWindow().findViewById(R.id.ll_dialog_filtrate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                getWindow().findViewById(R.id.tv_dialog_wancheng).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                // Reset clears every selected flag in bxList and reloads the full list without
                // touching mPage, then closes the dialog.
                getWindow().findViewById(R.id.tv_dialog_chongzhi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bxList.size() != 0) {
                            for (int i = 0; i < bxList.size(); i++) {
                                bxList.get(i).setSelect(false);
                            }
                        }

                        httpInsureList();
                        dismiss();
                    }
                });
            }

            // 隐藏按钮区域，播放淡入动画后再显示
            private void inputDialog() {
                // Both visibility changes run in the same call and startAnimation does not wait,
                // so the button area is visible again as soon as the fade on rlMain begins.
                llBtnArticle.setVisibility(View.INVISIBLE);
                Animation animation =
                        AnimationUtils.loadAnimation(BaoxianActivity.this.mContext, R.anim.mainactivity_fade_in);
                rlMain.startAnimation(animation);
                llBtnArticle.setVisibility(View.VISIBLE);
            }


            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                return super.dispatchKeyEvent(event);
            }
        };
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        initPurchaseViews(popview, mDialog);
        mDialog.setCancelable(true);
        // Zero decor padding plus MATCH_PARENT width lets the bottom-gravity dialog span the
        // screen edge to edge, while WRAP_CONTENT keeps its height to its content.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mDialog.setContentView(popview);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * Inflates the same dialog_filtrate layout into a PopupWindow dropped just below the title
     * bar. The window is shown before the kinds request returns, so the list appears empty until
     * onSuccess attaches the adapter.
     */
    private void ShowPopuwindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1 = inflater.inflate(R.layout.dialog_filtrate, null);
        final PopupWindow window = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and a background drawable together let a tap outside the window or
        // the back key dismiss it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        //显示PopupWindow的位置
        window.showAsDropDown(findViewById(R.id.Re_id_tittle), 0, 0);

        RecyclerView rv = view1.findViewById(R.id.rv_left_filtrate);
        // The kinds fetched here stay in the response's own list, not bxList, so picking one here
        // does not touch the main list's selection. Failures are ignored and the list stays empty.
        addSubscribe(createAdd(ApiJavaService.class).findBaoXian(),
                new BaseObserver<MyBaoxianTypeBean>(BaoxianActivity.this) {
                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }

                    @Override
                    protected void onSuccess(MyBaoxianTypeBean data, String s) {
                        popuListAdapter = new PopuListAdapter(data.getList(), BaoxianActivity.this);
                        rv.setLayoutManager(new LinearLayoutManager(BaoxianActivity.this, RecyclerView.HORIZONTAL, false));
                        rv.setAdapter(popuListAdapter);
                        popuListAdapter.setOnItemClickListener(new PopuListAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position, int id) {

                                MyBaoxianTypeBean.ListBean listBean = data.getList().get(position);

                                for (MyBaoxianTypeBean.ListBean bean : data.getList()) {
                                    bean.setSelect(false);

                                }
                                if (!listBean.isSelect()) {//选中
                                    listBean.setSelect(true);
                                }
                                popuListAdapter.notifyDataSetChanged();
                                choose_id = id;

                            }
                        });

                    }
                });

        TextView tvOk = view1.findViewById(R.id.tv_dialog_wancheng);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no kind has been tapped since the activity started, this sends choose_id 0.
                kindinsurance(choose_id);
                window.dismiss();
            }
        });
        view1.findViewById(R.id.tv_dialog_chongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the flags on bxList, which holds the main list rows, not on the kinds
                // shown in this popup; then reloads the full list and closes the popup.
                for (int i = 0; i < bxList.size(); i++) {
                    bxList.get(i).setSelect(false);
                }
                httpInsureList();
                window.dismiss();
            }
        });
        // Here a tap on filtrate_dialog_rlate closes the popup, while in the Dialog built by
        // showPurchaseView the same view does nothing.
        RelativeLayout filtrate_dialog_rlate = view1.findViewById(R.id.filtrate_dialog_rlate);
        filtrate_dialog_rlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });


    }

    /**
     * Replaces bxList with the items of one insurance kind and attaches the list adapter again. On
     * failure both indicators are closed and the empty state is shown.
     */
    private void kindinsurance(int id) {
        addSubscribe(createAdd(ApiJavaService.class).findKindBaoxianList(id),
                new BaseObserver<MyBaoxianTypeBean>(this) {
                    @Override
                    protected void onFail(int errorCode, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        MultiStateUtils.toEmpty1(stateView);
                    }

                    @Override
                    protected void onSuccess(MyBaoxianTypeBean data, String s) {
                        bxList.clear();
                        bxList.addAll(data.getList());
                        // Content state is shown even if the returned list is empty, unlike
                        // httpInsureList, which switches to an empty state in that case.
                        MultiStateUtils.toContent(stateView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(BaoxianActivity.this, RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(baoxianListAdapter);
                        baoxianListAdapter.notifyDataSetChanged();
                    }
                });
    }
}
