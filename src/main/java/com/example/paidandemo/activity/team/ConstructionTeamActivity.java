/*
 * Shows a list of construction teams for the city passed in the "city" intent extra, and lets the
 * user narrow it by skill category. On start, on pull-to-refresh and on empty-state retry,
 * httpData fetches the full city list into mList, which backs mAdapter. The filter icon opens a
 * drop-down popup; getSkillType fills leftList for its grid. Confirming stores the selected
 * entry's id and calls getData for that category. Reset clears the selection and calls httpData
 * again. Both requests use mPage to decide whether to replace the list or append to it, and
 * tapping a team opens ConstructionTeamDetailsActivity.
 */
package com.example.paidandemo.activity.team;

import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.other.FiltrateDialog;
import com.example.paidandemo.adapter.ConstructionTeamListAdapter;
import com.example.paidandemo.adapter.FiltrateAapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ConstructionTeamBean;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工队列表
 */
public class ConstructionTeamActivity extends BaseActivity {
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
    /**
     * Set up by initFiltrate, which shows an existing instance and only constructs a new one
     * otherwise.
     */
    private FiltrateDialog fDialog;//弹出筛选框
    /**
     * Page flag read by both list requests: when it is 1, the response replaces mList; any other
     * value takes the load-more branch instead.
     */
    private int mPage = 1;
    private ConstructionTeamListAdapter mAdapter;
    /**
     * Skill categories shared by the filter grid adapter, the item click handlers and the
     * confirm/reset buttons; each entry's select flag marks the chosen category.
     */
    private List<MySkillTypeBean.ListBean> leftList = new ArrayList<>();
    /**
     * Backing list handed to mAdapter, so it is changed in place (clear/addAll) rather than
     * reassigned, keeping the adapter pointed at the same list.
     */
    private List<ConstructionTeamBean.ListBean> mList = new ArrayList<>();
    private FiltrateAapter filtrateAapter;
    /**
     * Category id sent by getData; it is 0 until a confirm finds a selected entry, and it keeps
     * the last confirmed value after a reset.
     */
    private int id;
    private String ids = "";
    /**
     * Defaults to empty and is only replaced by a non-null intent extra, so both requests always
     * receive a non-null city.
     */
    private String city="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_team;
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent().getStringExtra("city")!=null){
            city=getIntent().getStringExtra("city");
        }
        // Switch to the loading state before the first request; the observer later moves the view
        // to content or empty.
        MultiStateUtils.toLoading(stateView);
        httpData();
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("施工队列表");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initFiltrate();

        // Must be created before initListener runs, because initListener attaches the item click
        // listener to mAdapter.
        mAdapter = new ConstructionTeamListAdapter(R.layout.layout_home_team_list, mList);
        // Spaces the rows 8dp apart using the gray1 colour; the dp value is converted to pixels
        // for the current screen density.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 8), 0, 0, mContext.getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(mAdapter);

        initListener();
    }

    private void initFiltrate() {
//        筛选框
        if (fDialog != null) {
            fDialog.show();
        } else {
            fDialog = new FiltrateDialog(ConstructionTeamActivity.this);
        }

    }


    /**
     * 获取技能分类列表
     */
    private void getSkillType() {
        // The response only touches leftList when it has at least one entry, so an empty result
        // leaves the previous categories in place.
        addSubscribe(createAdd(ApiJavaService.class).findCategory(), new BaseObserver<MySkillTypeBean>(this) {
            @Override
            protected void onSuccess(MySkillTypeBean data, String msg) {
                if (data == null) {
                    return;
                } else {
                    if (data.getList().size() > 0) {
                        leftList.clear();
                        leftList.addAll(data.getList());
                        // The first category starts out selected, so confirming without tapping
                        // anything filters by that first entry.
                        leftList.get(0).setSelect(true);
                        // Notifies whichever adapter the filtrateAapter field holds when the
                        // response arrives, so the grid adapter has to be assigned by then.
                        filtrateAapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onFail(int status, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * 根据城市名称获取父级分类id， 获取施工队列表
     */
    private void httpData() {
        String city =  this.city;
        // The same observer handles refresh and first load; finishRefresh is called first so the
        // pull indicator stops whatever the outcome.
        addSubscribe(createAdd(ApiJavaService.class).findParentIdByName(city), new BaseObserver<ConstructionTeamBean>(this) {
            @Override
            protected void onSuccess(ConstructionTeamBean data, String msg) {
                refreshLayout.finishRefresh();
                if (data == null) {
                    MultiStateUtils.toEmpty(stateView);
                    return;
                }
                // A null list shows the empty state and marks load-more as exhausted, while a
                // non-null list (even an empty one) shows the content view.
                if (data.getList() != null) {
                    MultiStateUtils.toContent(stateView);
                    if (mPage == 1) {
                        mList.clear();
                        mList.addAll(data.getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMore();
                        mAdapter.addData(mList);
                    }
                } else {
                    MultiStateUtils.toEmpty(stateView);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            protected void onFail(int status, String msg) {
                // Both the refresh and load-more indicators are stopped because the failed request
                // could have been started by either gesture.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty(stateView);
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * 根据城市名称和类型id， 获取施工队队列表
     */
    private void getData() {
        String city =  this.city;
        // Fetches teams for the selected category id in the current city. The result handling
        // mirrors httpData but uses toEmpty1 for the empty state.
        addSubscribe(createAdd(ApiJavaService.class).findTeamByCategoryId(id,city), new BaseObserver<ConstructionTeamBean>(this) {
            @Override
            protected void onSuccess(ConstructionTeamBean data, String msg) {
                refreshLayout.finishRefresh();
                if (data == null) {
                    MultiStateUtils.toEmpty1(stateView);
                    return;

                } else {
                    // An empty list only switches to the empty view on page 1; on later pages it
                    // just marks load-more as exhausted and leaves the loaded rows visible.
                    if (data.getList().size() > 0) {
                        MultiStateUtils.toContent(stateView);
                        if (mPage == 1) {
                            mList.clear();
                            mList.addAll(data.getList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishLoadMore();
                            mAdapter.addData(mList);
                        }
                    } else {
                        if (mPage == 1) {
                            MultiStateUtils.toEmpty1(stateView);
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            protected void onFail(int status, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty1(stateView);
                ToastUtils.showToast(mContext, msg);
            }
        });
    }


    /**
     * 自己内部类弹框
     */
    private void showPurchaseView() {
        // Builds a bottom-anchored, full-width Dialog whose onCreate wires up the category grid,
        // loads categories and attaches the close, confirm and reset buttons.
        View resView = LayoutInflater.from(this).inflate(
                R.layout.dialog_filtrate_xiangmu, null);
        //使用style中的dialog
        Dialog resDialog = new Dialog(this, R.style.main_publishdialog_style) {

            private LinearLayout rlMain;
            private RelativeLayout llBtnArticle;

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                return super.dispatchKeyEvent(event);
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                llBtnArticle = findViewById(R.id.filtrate_dialog_rlate);
                rlMain = findViewById(R.id.filtrate_ll);

                MultiStateView stateView = findViewById(R.id.stateView_2);


                RecyclerView mRyv = findViewById(R.id.rv_left_filtrate);
                // Four staggered columns, so categories wrap into a grid of four per row.
                mRyv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

                filtrateAapter = new FiltrateAapter(R.layout.layout_roadwork_filtrate, leftList);
                filtrateAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Every entry is cleared and then the tapped one is set, leaving exactly
                        // one category selected; tapping the selected one again keeps it selected.
                        MySkillTypeBean.ListBean listBean = leftList.get(position);
                        for (MySkillTypeBean.ListBean selectlistBean : leftList) {
                            selectlistBean.setSelect(false);
                        }
                        if (!listBean.isSelect()) {
                            listBean.setSelect(true);
                        }

                        filtrateAapter.notifyDataSetChanged();
                    }
                });
                mRyv.setAdapter(filtrateAapter);

                // The categories are requested after filtrateAapter is assigned, so the success
                // callback refreshes this dialog's grid.
                getSkillType();

                inputDialog();

                initListener();
            }

            private void initListener() {
                getWindow().findViewById(R.id.filtrate_iv_1_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                getWindow().findViewById(R.id.ll_dialog_filtrate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });


                getWindow().findViewById(R.id.tv_dialog_wancheng).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Scans the whole list; because the click handler keeps a single
                        // selection, this picks up at most one id before getData runs.
                        if (leftList != null) {
                            for (int i = 0; i < leftList.size(); i++) {
                                if (leftList.get(i).isSelect()) {
                                    id = leftList.get(i).getId();
                                }
                            }

                        }
                        getData();
                        dismiss();
                    }
                });

                getWindow().findViewById(R.id.tv_dialog_chongzhi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every selection and reloads the unfiltered city list; the id
                        // field is not reset here.
                        if (leftList.size() != 0) {
                            for (int i = 0; i < leftList.size(); i++) {
                                leftList.get(i).setSelect(false);
                            }
                        }
                        httpData();
                        dismiss();
                    }
                });

            }

            private void inputDialog() {
                // Hides the button area while the fade-in animation starts on the main layout,
                // then makes it visible again.
                llBtnArticle.setVisibility(View.INVISIBLE);
                Animation animation = AnimationUtils.loadAnimation(ConstructionTeamActivity.this.mContext, R.anim.mainactivity_fade_in);
                rlMain.startAnimation(animation);
                llBtnArticle.setVisibility(View.VISIBLE);

            }

            @Override
            protected void onStart() {
                super.onStart();
            }
        };
        resDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        initPurchaseViews(resView, resDialog);
        resDialog.setCancelable(true);

        // Pins the dialog window to the bottom edge with no decor padding, full width and content
        // height.
        Window dialogWindow = resDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(layoutParams);
        // The content view is set before show because the dialog's onCreate, which runs during
        // show, looks up the views by id.
        resDialog.setContentView(resView);
        resDialog.show();
    }

    /**
     * Both outer areas dismiss the dialog. filtrate_dialog_rlate gets a listener that does
     * nothing, which makes it clickable so it consumes its own taps.
     */
    private void initPurchaseViews(View resView, Dialog resDialog) {
        resView.findViewById(R.id.ll_filtrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resDialog.dismiss();

            }
        });
        resView.findViewById(R.id.ll_hed_filrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resDialog.dismiss();
            }
        });

        resView.findViewById(R.id.filtrate_dialog_rlate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    private void initListener() {
        // The filter icon opens the drop-down popup rather than the bottom dialog.
        getWindow().findViewById(R.id.filtrate_iv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //筛选操作
                ShowPopuwindow();
            }
        });
        // With tag "select" the details screen gets flag "construction"; with no tag it gets an
        // empty flag. Any other tag value opens nothing. The position indexes mList, which backs
        // the adapter.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getIntent().getStringExtra("tag")!=null){
                if (getIntent().getStringExtra("tag").equals("select")){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(position).getId() + "");
                    bundle.putString("flag","construction");
                    startActivity(ConstructionTeamDetailsActivity.class, bundle);
                }
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("flag","");
                bundle.putString("id", mList.get(position).getId() + "");
                startActivity(ConstructionTeamDetailsActivity.class, bundle);
            }
        });
        // Pull-to-refresh resets to page 1 and reloads the unfiltered city list, dropping any
        // category filter.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                httpData();

            }
        });

        // Tapping the empty or error view shows loading again and repeats the first-page city
        // request.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });


    }

    /**
     * The categories are requested before the popup's adapter is created a few lines later, so the
     * callback depends on that assignment having happened by the time the response arrives.
     */
    private void ShowPopuwindow() {
        getSkillType();
//        LayoutInflater是用来找layout文件夹下的xml布局文件，并且实例化！
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
//        把XML布局转化为View(不是页面)
        View view = layoutInflater.inflate(R.layout.dialog_filtrate_xiangmu, null);
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可获得焦点
        popupWindow.setFocusable(true);
        //设置触摸外边可取消
        popupWindow.setOutsideTouchable(true);
//        设置背景透明
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 表示 出来在 Toolbar下
        popupWindow.showAsDropDown(findViewById(R.id.toolbar), 0, 0);

        // The popup builds its own grid and adapter over the shared leftList, replacing any
        // earlier filtrateAapter in the field.
        RecyclerView mRyv = view.findViewById(R.id.rv_left_filtrate);
        mRyv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        filtrateAapter = new FiltrateAapter(R.layout.layout_roadwork_filtrate, leftList);
        filtrateAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MySkillTypeBean.ListBean listBean = leftList.get(position);
                for (MySkillTypeBean.ListBean selectlistBean : leftList) {
                    selectlistBean.setSelect(false);
                }
                if (!listBean.isSelect()) {
                    listBean.setSelect(true);
                }

                filtrateAapter.notifyDataSetChanged();
            }
        });
        mRyv.setAdapter(filtrateAapter);

        // Stores the selected category's id (id stays unchanged if none is selected), loads the
        // filtered list and closes the popup.
        view.findViewById(R.id.tv_dialog_wancheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftList.size() != 0) {
                    for (int i = 0; i < leftList.size(); i++) {
                        if (leftList.get(i).isSelect()) {
                            id = leftList.get(i).getId();
                        }
                    }

                }
                getData();
                popupWindow.dismiss();
            }
        });

        // Deselects every category, reloads the unfiltered city list and closes the popup.
        view.findViewById(R.id.tv_dialog_chongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftList.size() != 0) {
                    for (int i = 0; i < leftList.size(); i++) {
                        leftList.get(i).setSelect(false);
                    }
                }
                httpData();

                popupWindow.dismiss();
            }
        });

    }
}
