/*
 * Shows a paged list of orders for the city in preferences, using 郑州市 when that name is empty.
 * Users can narrow the list to one category picked in a popup, chat with or call a publisher, or
 * accept an order. initView builds the toolbar, the list adapter and the listeners. initData,
 * onResume, refresh and retry all load page 1 through getDataOrder. Both loaders share mPage and
 * orderList, and mFiltered records which loader ran last so load-more pages only the unfiltered
 * list. leftList holds the categories for the popup grid and their single-selection flags.
 */
package com.example.paidandemo.activity.project;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.other.FiltrateDialog;
import com.example.paidandemo.activity.team.ConstructionNewTeamDataActivity;
import com.example.paidandemo.adapter.FiltrateAapter;
import com.example.paidandemo.adapter.HomeOrderListAapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.im.model.UserBean;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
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
 * 道路施工
 */
public class RoadworkTeamActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_1)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView_1)
    MultiStateView stateView;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    /**
     * Page that getDataOrder sends next. A value of 1 makes the reply replace orderList; a higher
     * value makes it append.
     */
    private int mPage = 1;
    private FiltrateAapter filtrateAapter;
    private HomeOrderListAapter homeOrderListAapter;
    private int left_position;
    /**
     * uid is read from preferences in initView. It is sent with list and accept requests and
     * compared as text with each row's from_id.
     */
    private String uid, ids = "", phone;
    private FiltrateDialog fDialog;
    /**
     * Categories shown in the filter grid. Each bean's select flag marks the current choice, and
     * the click handlers keep at most one flag set.
     */
    private List<MySkillTypeBean.ListBean> leftList = new ArrayList<>();
    /**
     * Backing list of homeOrderListAapter. Child-click positions index straight into it, so it
     * must stay in step with the adapter.
     */
    private List<MyOrderListBean.ListBean> orderList = new ArrayList<>();
    /**
     * Category id sent by getDataOrderByCategory. It is set only by the 完成 handler, so it keeps
     * its last value (0 at first) when no category is selected.
     */
    private int id;
    private String type;
    /**
     * True while the list shows a category search. getDataOrderByCategory sets it, getDataOrder
     * clears it, and the load-more listener reads it.
     */
    private boolean mFiltered;

    @Override
    public int getLayoutId() {
        return R.layout.activity_roadwork_team;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Shows the loading state before the first request, so the view is not blank while it
        // runs.
        MultiStateUtils.toLoading(stateView);
        getDataOrder();
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("项目列表");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // String.valueOf turns the stored value into text for the later comparisons with
        // String.valueOf(getFrom_id()).
        uid = String.valueOf(SPUtils.get(mContext, "uid", ""));

        // fDialog is null on this first call, so this only builds the FiltrateDialog and does not
        // show it.
        initFiltrate();

        // One adapter over orderList serves both loaders. They change the list in place and notify
        // the adapter, so the reference must not be replaced.
        homeOrderListAapter = new HomeOrderListAapter(R.layout.item_roadwork, orderList,"0");
        // Puts 7dp gaps between rows in the gray1 color.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext,1, DensityUtils.dp2px(mContext, 7), 0, 0, mContext.getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(homeOrderListAapter);
        // Must come after the adapter is created, because initListener registers click handlers on
        // homeOrderListAapter.
        initListener();
    }

    private void initFiltrate() {
        if (fDialog != null) {
            fDialog.show();
        } else {
            fDialog = new FiltrateDialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the no-more-data flag that an earlier empty or null page set. Together with mPage
        // = 1, this makes every return to the screen, such as back from OrderActivity, reload the
        // first unfiltered page. getDataOrder also drops any category filter.
        refreshLayout.setNoMoreData(false);
        mPage = 1;
        getDataOrder();
    }




    // 一级分类搜索
    private void getDataOrderByCategory() {
        // Filters by category id and city only; unlike getDataOrder it sends no page or uid, so
        // its callers restart mPage at 1 and the answer replaces the list.
        mFiltered = true;
        Map<String, String> map = new HashMap<>();
        // Sends the id stored by the last 完成 tap. With leftList empty at that tap, the previous id
        // (0 at first) is sent.
        map.put("id", String.valueOf(id));
        if ("".equals(String.valueOf(SPUtils.get(mContext, "cityName", "")))){
            map.put("cityName", "郑州市");
        }else {
            map.put("cityName", String.valueOf(SPUtils.get(mContext, "cityName", "")));
        }
        addSubscribe(createAdd(ApiJavaService.class).findOrderByCategoryId(map),
                new BaseObserver<MyOrderListBean>(this) {
                    @Override
                    protected void onFail(int code, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Any failure here shows the empty state, whatever page was set.
                        MultiStateUtils.toEmpty(stateView);
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(MyOrderListBean response, String msg) {
                        refreshLayout.finishRefresh();
                        // A null reply means empty on page 1 and no more data on later pages.
                        if (response == null) {
                            if (mPage == 1) {
                                MultiStateUtils.toEmpty(stateView);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (response. getList().size() > 0) {
                                MultiStateUtils.toContent(stateView);
                                if (mPage == 1) {
                                    orderList.clear();
                                    orderList.addAll(response.getList());
                                    homeOrderListAapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.finishLoadMore();
                                    homeOrderListAapter.addData(response.getList());
                                }
                            } else {
                                // An empty category on page 1 shows the toEmpty1 state rather than
                                // toEmpty. Load-more is closed in either case.
                                if (mPage == 1) {
                                    MultiStateUtils.toEmpty1(stateView);
                                }
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }



    private void getDataOrder() {
        // Clearing the flag re-enables paging in the load-more listener.
        mFiltered = false;
        Map<String, String> map = new HashMap<>();
        if ("".equals(String.valueOf(SPUtils.get(mContext, "cityName", "")))){
            map.put("cityName", "郑州市");
        }else {
            map.put("cityName", String.valueOf(SPUtils.get(mContext, "cityName", "")));
        }
        // The server pages by this number, and uid is sent with it.
        map.put("page", String.valueOf(mPage));
        map.put("uid", uid);
        addSubscribe(createAdd(ApiJavaService.class).findOrderByStatus(map), new BaseObserver<MyOrderListBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty state. A failed later page steps mPage back.
                // For example, load-more raises it to 3 and the request fails, so mPage returns to
                // 2 and the next pull asks for 3 again.
                if (mPage == 1) {
                    MultiStateUtils.toEmpty(stateView);
                } else {
                    mPage--;
                }
            }
            @Override
            protected void onSuccess(MyOrderListBean response, String msg) {
                refreshLayout.finishRefresh();
                if (response == null) {
                    if (mPage == 1) {
                        MultiStateUtils.toEmpty(stateView);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A non-null list takes this branch even when empty. On page 1 it replaces
                    // orderList; on later pages it appends and closes the load-more indicator
                    // without marking no more data.
                    if (response.getList() != null) {
                        MultiStateUtils.toContent(stateView);
                        if (mPage == 1) {
                            orderList.clear();
                            orderList.addAll(response.getList());
                        } else {
                            refreshLayout.finishLoadMore();
                            orderList.addAll(response.getList());
                        }
                        homeOrderListAapter.notifyDataSetChanged();
                    } else {
                        if (mPage == 1) {
                            MultiStateUtils.toEmpty1(stateView);
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    private void initPurchaseViews(View view, final Dialog dialog) {

        view.findViewById(R.id.ll_filtrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        view.findViewById(R.id.ll_hed_filrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.filtrate_dialog_rlate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }



    private void getSkillType() {
        // Loads the category list for the filter grid. The reply is applied to whichever
        // filtrateAapter was assigned last.
        addSubscribe(createAdd(ApiJavaService.class).findCategory(), new BaseObserver<MySkillTypeBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(MySkillTypeBean response, String msg) {
                // A null reply or a null list leaves leftList and its selection unchanged.
                if (response == null) {
                    return;
                } else {

                    if (response.getList() != null) {
                        leftList.clear();
                        leftList.addAll(response.getList());
                        // Pre-selecting the first category means that 完成 without a tap filters by
                        // the first category. An empty list selects nothing.
                        if (!leftList.isEmpty()) {
                            leftList.get(0).setSelect(true);
                        }

                        filtrateAapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    private void showPurchaseView() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_filtrate_xiangmu, null);
        final Dialog dialog = new Dialog(this, R.style.main_publishdialog_style) {
            private RelativeLayout llBtnArticle;
            private LinearLayout rlMain;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                llBtnArticle = findViewById(R.id.filtrate_dialog_rlate);
                rlMain = findViewById(R.id.filtrate_ll);

                MultiStateView stateView = findViewById(R.id.stateView_2);
                RecyclerView left_RV = findViewById(R.id.rv_left_filtrate);
                left_RV.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                filtrateAapter = new FiltrateAapter(R.layout.layout_roadwork_filtrate, leftList);
                filtrateAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MySkillTypeBean.ListBean one_bean = leftList.get(position);
                        for (MySkillTypeBean.ListBean bean :
                                leftList) {
                            bean.setSelect(false);
                        }
                        if (!one_bean.isSelect()) {
                            one_bean.setSelect(true);
                        }

                        filtrateAapter.notifyDataSetChanged();
                    }
                });
                left_RV.setAdapter(filtrateAapter);
                getSkillType();
                inputDialog();
                initListener();
            }

            // 初始化监听
            private void initListener() {
                // 点击关闭按钮
                this.getWindow().findViewById(R.id.filtrate_iv_1_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // 筛选弹框点击中部关闭
                getWindow().findViewById(R.id.ll_dialog_filtrate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // 一级筛选完成按钮
                getWindow().findViewById(R.id.tv_dialog_wancheng).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (leftList.size() == 0) {

                        } else {
                            for (int i = 0; i < leftList.size(); i++) {
                                if (leftList.get(i).isSelect()) {
                                    id = leftList.get(i).getId();
                                }
                            }
                        }
                        mPage = 1;
                        getDataOrderByCategory();
                        dismiss();
                    }
                });
                // 一级筛选重置按钮
                getWindow().findViewById(R.id.tv_dialog_chongzhi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (leftList.size() == 0) {

                        } else {
                            for (int i = 0; i < leftList.size(); i++) {
                                leftList.get(i).setSelect(false);
                            }
                        }

                        getDataOrder();
                        dismiss();
                    }
                });
            }

            private void inputDialog() {
                llBtnArticle.setVisibility(View.INVISIBLE);
                rlMain.startAnimation(AnimationUtils.loadAnimation(mContext,
                        R.anim.mainactivity_fade_in));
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
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        initPurchaseViews(view, dialog);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }

    private void ShowPopuwindow() {

        // The request starts before filtrateAapter is assigned further down. The reply handler
        // reads the field when it runs, so it notifies this popup's adapter.
        getSkillType();

        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = layoutInflater.inflate(R.layout.dialog_filtrate_xiangmu, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        //实例化popuwindow
        final PopupWindow popupWindow = new PopupWindow(layoutView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        //然后是一些必要属性
        popupWindow.setFocusable(true);
        // Focusable and outside-touchable, with a background drawable set, let a tap outside the
        // popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Anchors the popup directly under the toolbar with no offset.
        popupWindow.showAsDropDown(findViewById(R.id.toolbar), 0, 0);


        RecyclerView left_RV = layoutView.findViewById(R.id.rv_left_filtrate);
        left_RV.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // A new adapter is built each time the popup opens. It wraps the shared leftList, so the
        // selection from an earlier opening shows until the category reply replaces the list.
        filtrateAapter = new FiltrateAapter(R.layout.layout_roadwork_filtrate, leftList);
        filtrateAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and then selects the tapped item, so exactly one stays
                // selected even when it was already selected. For example, with index 0 selected,
                // tapping index 2 leaves only index 2 selected.
                MySkillTypeBean.ListBean one_bean = leftList.get(position);
                for (MySkillTypeBean.ListBean bean :
                        leftList) {
                    bean.setSelect(false);
                }
                if (!one_bean.isSelect()) {
                    one_bean.setSelect(true);
                }

                filtrateAapter.notifyDataSetChanged();
            }
        });
        left_RV.setAdapter(filtrateAapter);


        // 筛选完成
        layoutView.findViewById(R.id.tv_dialog_wancheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (leftList.size() == 0) {
                } else {
                    // Keeps the id of the last selected bean. With single selection, that is the
                    // only one.
                    for (int i = 0; i < leftList.size(); i++) {
                        if (leftList.get(i).isSelect()) {
                            id = leftList.get(i).getId();

                        }
                    }
                }
                // Resetting the page makes the category reply replace orderList rather than append
                // to it.
                mPage = 1;
                getDataOrderByCategory();
                popupWindow.dismiss();
            }
        });
        // 一级筛选重置按钮
        layoutView.findViewById(R.id.tv_dialog_chongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the category choice and loads the unfiltered list again. getDataOrder
                // sends the current mPage, which is still 1 after a category search because
                // load-more does not advance it while filtered.
                if (leftList.size() == 0) {
                } else {
                    for (int i = 0; i < leftList.size(); i++) {
                        leftList.get(i).setSelect(false);
                    }
                }
                getDataOrder();
                popupWindow.dismiss();
            }
        });
    }

    private void initListener() {
        // 类型筛选条件弹框

        this.getWindow().findViewById(R.id.filtrate_iv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPopuwindow();
            }
        });
        // position indexes orderList, which backs this adapter, so each case reads the tapped
        // row's order.
        homeOrderListAapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                case R.id.Relayout_chat:
                    // Opens the chat with the publisher. A UserBean is built from from_id, name
                    // and avatar, and from_id is also passed as text with chatType "0".
                    startActivity(new Intent(mContext, ConversationActivity.class).putExtra("user", new UserBean(
                            orderList.get(position).getFrom_id(),
                            orderList.get(position).getUser().getName(),
                            orderList.get(position).getUser().getAvatar()))
                            .putExtra("fromId", String.valueOf(orderList.get(position).getFrom_id()))
                    .putExtra("chatType","0"));
                    break;
                case R.id.Relayout_phone:
                    // Saves the number in the phone field before dialing.
                    phone = "" + orderList.get(position).getContact_mobile();
                    callPhone(phone);
                    break;
                case R.id.head_iv:
                    // Tapping the avatar calls the publisher, except on rows the current user
                    // posted.
                    if (!uid.equals(String.valueOf(orderList.get(position).getFrom_id()))) {
                        callPhone(orderList.get(position).getContact_mobile());
                    }
                    break;
                case R.id.ll_jiedan:
                    // uid is compared as text, as in the head_iv case. Only a user whose stored
                    // type is "2" can accept; others are sent to ConstructionNewTeamDataActivity.
                    if (uid.equals(String.valueOf(orderList.get(position).getFrom_id()))){
                        ToastUtils.showToast(this,"您不能接自己发布项目");
                    }else {
                        String status= String.valueOf(SPUtils.get(mContext, "type", ""));
                        if (status.equals("2")) {
                            confirmOrder(String.valueOf(orderList.get(position).getId()));
                        }else {
                            ToastUtils.showToast(this,"您还未成为通信人无法接单");
                            goToActivity(ConstructionNewTeamDataActivity.class);
                        }

                    }

                    break;
            }
        });
        homeOrderListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh always reloads page 1 through getDataOrder, which drops any
                // category filter.
                mPage = 1;
                getDataOrder();
            }
        });
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state first, because the button can be pressed while the list
                // or empty state is showing.
                MultiStateUtils.toLoading(stateView);
                mPage = 1;
                getDataOrder();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more pages the unfiltered list from getDataOrder; the filtered list from
                // getDataOrderByCategory is not paged, so load-more ends there.
                if (mFiltered) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                mPage++;
                getDataOrder();
            }
        });


        // Tapping the empty or error state retries the unfiltered first page.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            getDataOrder();
        });
    }


    private void confirmOrder(String id) {
        Map<String, String> map = new HashMap<>();
        // Sends the order id and the current uid. The server decides whether the accept succeeds.
        map.put("orderId", String.valueOf(id));
        map.put("uid", uid);

        addSubscribe(createAdd(ApiJavaService.class).confirmOrder(map), new BaseObserver<String>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String response, String msg) {
                // Reloads the list after the accept, then opens OrderActivity. When the user comes
                // back, onResume loads page 1 again.
                getDataOrder();
                ToastUtils.showToast(mContext, "接单成功！");
                goToActivity(OrderActivity.class);
            }
        });
    }

    /**
     * Dials only when CALL_PHONE is already granted. Otherwise it shows a toast and requests the
     * permission with request code 1, and this call does not dial.
     */
    private void callPhone(String phone) {
        // Android 6.0 申请通话权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【拨打电话】权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            PublicUtils.call(mContext, phone);
        }
    }

}
