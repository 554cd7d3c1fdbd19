/*
 * Drives the app's home screen: a banner, a list of orders with contact numbers, a construction
 * team list and a two-column hot team grid, all filled from one home data request for the current
 * city. The city comes from the "city" preference when the user picked one, otherwise from a
 * one-shot AMap location fix, and onLocationChanged reloads the data once that fix arrives. Setup
 * runs in initView(View): the private initView() must come before initListener, because the
 * adapters it creates are what initListener attaches to. getData refills ordList and mTeamList in
 * place, since the adapters hold those same list objects. onResume starts a new location fix,
 * refreshes the user's company and team ids, and checks for a newer app version.
 */
package com.example.paidandemo.fragment.old;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.falv.FalvListActivity;
import com.example.paidandemo.activity.insurance.BaoxianActivity;
import com.example.paidandemo.activity.project.RoadworkTeamActivity;
import com.example.paidandemo.activity.taohuo.BianMinActivity;
import com.example.paidandemo.activity.team.ConstructionTeamActivity;
import com.example.paidandemo.activity.team.ConstructionTeamDataActivity;
import com.example.paidandemo.activity.team.ConstructionTeamDetailsActivity;
import com.example.paidandemo.adapter.HomeHotTeamAdapter;
import com.example.paidandemo.adapter.HomeListAapter;
import com.example.paidandemo.adapter.HomeOrderListAapter;
import com.example.paidandemo.adapter.HomeProjectTeamListAdapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.bean.OrderListBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.PublicBean;
import com.example.paidandemo.bean.VersionBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.permission.PermissionsManager;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.DialogUtils;
import com.example.paidandemo.utils.EasySideBarBuilder;
import com.example.paidandemo.utils.GlideImageLoader;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.utils.VersionUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements AMapLocationListener {

    /**
     * Index labels for the city picker's side bar, passed in by onViewClicked when the location
     * row is tapped.
     */
    private final String[] mIndexItems = {"定位", "热门"};
    /**
     * City sent with the last home data request, chosen by getData from the saved "city"
     * preference or locationCity.
     */
    private String city = "";
    /**
     * City from the latest location callback, or the Beijing fallback on a location error; it
     * stays empty until the first callback arrives.
     */
    private String locationCity = "";
    /**
     * Ten cities added by initView(), offered as the hot list in the city picker.
     */
    private ArrayList<String> hotCityList = new ArrayList<>();
    private ImmersionBar mImmersionBar;
    /**
     * Created by initLocation and released and nulled in onDestroy; checkPerssiomion calls it
     * without a null check, so initLocation must already have run.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private HomeProjectTeamListAdapter teamListAdapter;
    private HomeListAapter homeListAapter;
    private HomeOrderListAapter homeOrderListAapter;
    private List<HomeDataBean.RecCompanyBean> mCompanyList = new ArrayList<>();
    /**
     * Shared by teamListAdapter and every homeHotTeamAdapter; getData clears and refills this same
     * object, so both views see each load.
     */
    private List<HomeDataBean.RecTeamBean> mTeamList = new ArrayList<>();
    /**
     * Backs homeListAapter; the click handlers use the adapter position as an index into this
     * list.
     */
    private List<HomeDataBean.ListBean> ordList = new ArrayList<>();
    private List<OrderListBean.ListBean> orList = new ArrayList<>();
    private HomeHotTeamAdapter homeHotTeamAdapter;
    /**
     * Set from the profile response in httpData when the user has a company.
     */
    private String company_name;
    private String name;
    private String phone;
    private int pos;
    private Runnable updateThread;



    /**
     * Switched between loading, content and empty states through MultiStateUtils.
     */
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    @BindView(R.id.rl_news)
    RelativeLayout RlNews;
    /**
     * Shows ordList through homeListAapter.
     */
    @BindView(R.id.rl_company)
    RecyclerView rlCompany;//正在招聘
    @BindView(R.id.rl_construction_team)
    RecyclerView rl_construction_team;
    @BindView(R.id.rv_hotRecyclerView)
    RecyclerView rv_hotRecyclerView;
    private int mPage = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_construction_team)
    LinearLayout llConstructionTeam;
    @BindView(R.id.home_iv_gengduo)
    ImageView imageViewGengDuo;
    @BindView(R.id.home_iv_taohuo)
    ImageView imageViewTaohuo;
    @BindView(R.id.home_iv_shigong)
    ImageView imageViewShiGong;
    @BindView(R.id.home_iv_shigongteam)
    ImageView imageViewShiGongTeam;
    @BindView(R.id.home_iv_baoxian)
    ImageView imageViewBaoXian;
    @BindView(R.id.home_iv_falv)
    ImageView imageViewFalv;

  @BindView(R.id.home_tv_baoxian)
    TextView tvBaoXian;
    @BindView(R.id.home_tv_falv)
    TextView tvFaLv;

    @BindView(R.id.home_tv_shigong)
    TextView tvShiGong;
    @BindView(R.id.home_tv_shigongteam)
    TextView tvShiGongTeam;
    @BindView(R.id.home_tv_taohuo)
    TextView tvTaoHuo;



    @BindView(R.id.home_iv_localhost)
    ImageView imageViewLocalhost;
    @BindView(R.id.paidan_tv)
    TextView paidanTv;
    @BindView(R.id.test_iv)
    ImageView test_iv;
    @BindView(R.id.ll_bar4)
    LinearLayout ll_bar4;
    @BindView(R.id.llc_call_phone)
    TextView callPhone;



    private String type;
    @BindView(R.id.flag_iv)
    ImageView flagIv;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    /**
     * Keeps the ImmersionBar config in mImmersionBar: a status bar at 0.1 alpha and a white
     * navigation bar with dark icons.
     */
    @Override
    protected ImmersionBar createStatusBarConfig() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarAlpha(0.1f)
                .navigationBarColor(R.color.white1)
                .navigationBarDarkIcon(true,0.1f);
        return mImmersionBar;
    }

    /**
     * Opts into EventBus registration, which onEvent needs in order to receive the city selection
     * event.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // For user type "2" the dispatch label is hidden.
        if (SPUtils.get(mContext, "type", "").equals("2")) {

            paidanTv.setVisibility(View.GONE);
        }

        // Other user types see the team setup dialog while "isone" is still true, which is the
        // default when it was never saved; either button in setTeam saves false, so the dialog
        // shows only until it is answered.
        if (!SPUtils.get(mContext, "type", "").equals("2")) {
            if (SPUtils.get(mContext,"isone",true).equals(true)){
                setTeam();
            }
        }
         getVersion();
        // Creates the adapters, so it has to run before initListener, which attaches click
        // handlers to them.
        initView();
        // Starts a single location fix whose callback calls getData again with the located city.
        initLocation();
        // Runs before any fix has arrived, so it uses the saved city, or an empty city name when
        // none is saved.
        getData();
        initListener();
        getVersion();
    }

    /**
     * Loads the eight home icons from remote URLs with disk caching turned off, so a changed
     * remote image is fetched again rather than read from disk.
     */
    private void setBackground() {
        Glide.with(this)
                .load("https://image.host.example/theme/home/gengduo.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageViewGengDuo);
        Glide.with(this)
                .load("https://image.host.example/theme/home/taohuo.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageViewTaohuo);
        Glide.with(this)
                .load("https://image.host.example/theme/home/shigong.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageViewShiGong);
        Glide.with(this)
                .load("https://image.host.example/theme/home/shigongteam.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageViewShiGongTeam);
        Glide.with(this)
                .load("https://image.host.example/theme/home/baoxian.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageViewBaoXian);
        Glide.with(this)
                .load("https://image.host.example/theme/home/falv.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageViewFalv);

        Glide.with(this)
                .load("https://image.host.example/theme/home/localhost.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageViewLocalhost);

        Glide.with(this)
                .load("https://image.host.example/theme/home/message.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivNews);


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * On each resume, a new one-shot fix starts if location permission is granted, the profile ids
     * are refreshed, and the version check runs again.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkPerssiomion();
        httpData();
        getVersion();
    }

    /**
     * Optional update dialog. It saves versionYes as "yes" first; getVersion prompts only when
     * that flag is "no", so later checks do not reopen it unless the flag goes back to "no".
     */
    private void showPurchaseView() {
        SPUtils.put(mContext, "versionYes", "yes");
        Dialog dialog = new Dialog(mContext) {
            private TextView textView;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // onCreate runs while show() executes, after setContentView below, so the
                // dialog_version views can be found here.
                textView = findViewById(R.id.tv_version_2);
                // The version name saved by getVersion, prefixed with "V"; a saved num of "1.2.0"
                // displays as "V1.2.0".
                textView.setText("V" + SPUtils.get(mContext, "num", ""));

                initListener();

            }

            private void initListener() {

                // iv_1 opens the saved download URL and iv_2 closes the dialog.
                getWindow().findViewById(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initUpdate();
                    }
                });

                getWindow().findViewById(R.id.iv_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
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
        dialog.setContentView(R.layout.dialog_version);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }

    /**
     * Forced update variant: the close button is hidden and back-press and outside-touch
     * cancelling are turned off, leaving the update button as the only control.
     */
    private void showPurchaseViewNecess() {
        SPUtils.put(mContext, "versionYes", "yes");
        Dialog dialog = new Dialog(mContext) {
            private TextView textView;
            private ImageView imageView;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                textView = findViewById(R.id.tv_version_2);
                imageView = findViewById(R.id.iv_2);
                textView.setText("V" + SPUtils.get(mContext, "num", ""));
                imageView.setVisibility(View.GONE);
                initListener();


            }

            private void initListener() {

                getWindow().findViewById(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initUpdate();
                    }
                });

                getWindow().findViewById(R.id.iv_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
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
        dialog.setContentView(R.layout.dialog_version);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // These flags take effect even though they are set after show().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Hands the URL saved by getVersion to an ACTION_VIEW intent, so whichever app handles that
     * URL opens the download.
     */
    private void initUpdate() {
        Uri uri = Uri.parse(String.valueOf(SPUtils.get(mContext, "url", "")));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Sizes rlCompany at teamHeight per row, with at most three rows: teamSize 2 gives 840 px, and
     * 5 or more gives 1260 px; 0 leaves the current height.
     */
    private void setMaxHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlCompany.getLayoutParams();
        if (teamSize == 0) {

        } else if (teamSize == 1) {
            layoutParams.height = teamHeight;
        } else if (teamSize == 2) {
            layoutParams.height = teamHeight * 2;
        } else {
            layoutParams.height = teamHeight * 3;
        }
        rlCompany.setLayoutParams(layoutParams);

    } private void setMaxHeight1() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_construction_team.getLayoutParams();
        if (teamSize1 == 0) {

        } else if (teamSize1 == 1) {
            layoutParams.height = teamHeight1;
        } else if (teamSize1 == 2) {
            layoutParams.height = teamHeight1 * 2;
        } else {
            layoutParams.height = teamHeight1 * 3;
        }
        rl_construction_team.setLayoutParams(layoutParams);

    }

    /**
     * Logged-out users (empty "uid") skip the request. On success the company and team ids are
     * saved as strings under "companyId" and "teamId", and the company name is kept in
     * company_name.
     */
    private void httpData() {
        if (SPUtils.get(mContext, "uid", "").equals("")) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(SPUtils.get(mContext, "uid", "")));
        // map.put returns the previous value, which is the same uid put just above, so the log
        // prints the uid.
        Log.e("id", map.put("id", String.valueOf(SPUtils.get(mContext, "uid", ""))));
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findMyUserByUserId(map), new BaseObserver<PersonDataBean>(mContext) {
            @Override
            protected void onSuccess(PersonDataBean bean, String message) {
                if (bean != null) {
                    if (bean.getCompany()!=null){
                        company_name = bean.getCompany().getName();
                        SPUtils.put(mContext, "companyId", String.valueOf(bean.getCompany().getId()));
                    }
                    if (bean.getTeam() != null) {
                        SPUtils.put(mContext, "teamId", String.valueOf(bean.getTeam().getId()));
                    }
                }
            }

            @Override
            protected void onFail(int code, String message) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * When any permission in Constants.needPermissions1 is missing, the settings dialog is shown
     * with mode 2 and the location text; otherwise a new one-shot fix is started.
     */
    private void checkPerssiomion() {
        if (!PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
            DialogUtils.showSettingDialog(mContext, 2, getResources().getString(R.string.location));
        } else {
            locationClient.startLocation();
        }
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(mContext.getApplicationContext());
        // Results arrive in onLocationChanged because the fragment is the listener; the client is
        // built on the application context.
        locationClient.setLocationListener(this);
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Single-shot mode below makes each startLocation call deliver one result, which is why
        // onResume calls startLocation again to refresh the position.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
        mOption.setGpsFirst(false);//不优先使用gps
        mOption.setHttpTimeOut(30000);//网络请求超时时间30秒
        mOption.setInterval(10000);//定位间隔10秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(true);//单次定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        // The protocol is set through a static method on the option class, so it is not stored in
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求协议为HTTP
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//逆地理信息使用默认语言
        return mOption;
    }

    private void initListener() {
        // Pull-to-refresh reruns getData; getData's callbacks end the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Only the call button inside a row dials. The position indexes ordList, and the "" +
        // concatenation turns a null number into the text "null".
        homeListAapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()== R.id.llc_call_phone)
            {
                System.out.println("-----------------------------"+position);
                phone= ""+ordList.get(position).getContact_mobile();
                callPhone(phone);
            }
        });

        // Tapping anywhere else on an order row dials the same contact.
        homeListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                phone= ""+ordList.get(position).getContact_mobile();
                callPhone(phone);
            }
        });

        // Opens the team details screen with the team id and flag "home", and also saves the team
        // name under "name" in SPUtils.
        teamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mTeamList.get(position).getId());
                bundle.putString("flag", "home");
                name= ""+ mTeamList.get(position).getName();
                SPUtils.put(mContext,"name",""+mTeamList.get(position).getName());
                mContext.startActivity(ConstructionTeamDetailsActivity.class, bundle);
            }
        });

        //点击热门队伍
        homeHotTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mTeamList.get(position).getId());
                bundle.putString("flag", "home");
                name= ""+ mTeamList.get(position).getName();
                SPUtils.put(mContext,"name",""+mTeamList.get(position).getName());
                mContext.startActivity(ConstructionTeamDetailsActivity.class, bundle);
            }
        });

        // Tapping the empty or error view shows loading again and retries the request.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            getData();
        });
    }

    private void initView() {
        // Stays in loading until getData reports content or empty.
        MultiStateUtils.toLoading(stateView);
        // 打开“上拉加载”功能
        refreshLayout.setEnableLoadMore(true);
        // 设置正在招聘
        rlCompany.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // 7 dp white spacing between order rows.
        rlCompany.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, DividerItemDecoration.VERTICAL, DensityUtils.dp2px(mContext, 7f), DensityUtils.dp2px(mContext, 0), DensityUtils.dp2px(mContext, 0), getResources().getColor(R.color.white)));

        rlCompany.setFocusable(false);
        // With nested scrolling off, the lists move with the outer NestedScrollView instead of
        // scrolling on their own.
        rlCompany.setNestedScrollingEnabled(false);
        // The adapter keeps the ordList reference, which is why getData mutates the list and then
        // calls notifyDataSetChanged.
        homeListAapter = new HomeListAapter(R.layout.layout_home_company_list, ordList);
        rlCompany.setAdapter(homeListAapter);
        //工程队
        rl_construction_team.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rl_construction_team.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, DividerItemDecoration.VERTICAL, DensityUtils.dp2px(mContext, 5f), DensityUtils.dp2px(mContext, 0), DensityUtils.dp2px(mContext, 0), getResources().getColor(R.color.white)));

        rl_construction_team.setFocusable(false);
        rl_construction_team.setNestedScrollingEnabled(false);
        teamListAdapter = new HomeProjectTeamListAdapter(R.layout.layout_home_team_list, mTeamList);
        rl_construction_team.setAdapter(teamListAdapter);

        // The grid uses the same mTeamList as the team list, so both show the same teams.
        homeHotTeamAdapter = new HomeHotTeamAdapter(R.layout.home_hotteam_item,mTeamList);
        rv_hotRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        rv_hotRecyclerView.setAdapter(homeHotTeamAdapter);
        rv_hotRecyclerView.setNestedScrollingEnabled(false);
        // 设置banner
        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.CENTER_CROP, DensityUtils.dp2px(mContext, 0), new RequestOptions()));
        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.CENTER_CROP, DensityUtils.dp2px(mContext, 0), new RequestOptions()));
        // 圆角裁剪需要 API 21 及以上
        if (Build.VERSION.SDK_INT >= 21) {
            // Clips the banner to a rounded rectangle inset 25 px on each side with a 30 px corner
            // radius.
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(25, 0, view.getWidth() - 25, view.getHeight(), 30.0f);
                    banner.setClipToOutline(true);
                    banner.setIndicatorGravity(6);
                }
            });
        }
        // Shows the saved city; it stays blank when none is saved until onLocationChanged fills it
        // in.
        tvLocation.setText((String) SPUtils.get(mContext, "city", ""));
        //热门城市
        hotCityList.add("北京市");
        hotCityList.add("上海市");
        hotCityList.add("广州市");
        hotCityList.add("深圳市");
        hotCityList.add("杭州市");
        hotCityList.add("成都市");
        hotCityList.add("厦门市");
        hotCityList.add("天津市");
        hotCityList.add("武汉市");
        hotCityList.add("长沙市");


    }

    /**
     * Sets rlCompany to the sum of its first three child heights plus 140 px, for example 3 × 200
     * + 140 = 740 px; it returns early when no child is laid out yet.
     */
    private void setHeight() {
        // 获取RecyclerView中的前三个子视图
        View child1 = rlCompany.getChildAt(0);
        View child2 = rlCompany.getChildAt(1);
        View child3 = rlCompany.getChildAt(2);

        // 第一个子视图不存在时直接返回
        if (child1 == null) {
            return;
        }

        // 获取每个子视图的高度
        int height1 = child1.getHeight() * 1;
        int height2 = child2.getHeight() * 1;
        int height3 = child3.getHeight() * 1;

        // 设置RecyclerView的高度为这三个子视图高度之和再加140
        ViewGroup.LayoutParams layoutParams = rlCompany.getLayoutParams();
        layoutParams.height = height1 + height2 + height3 + 140;
        rlCompany.setLayoutParams(layoutParams);
    }

    private void getData() {
        // A city picked by the user wins over the located one; with neither, the request is sent
        // with an empty city name.
        if (SPUtils.get(mContext, "city", "").equals("")) {
            city = locationCity;
        } else {
            city = (String) SPUtils.get(mContext, "city", "");
        }
        // The city actually sent is saved under "cityName".
        SPUtils.put(mContext, "cityName", city);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", city);
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findHomeData(map), new BaseObserver<HomeDataBean>(mContext) {
            @Override
            protected void onSuccess(HomeDataBean bean, String message) {

                // Ends the pull-to-refresh animation whether or not data came back.
                refreshLayout.finishRefresh();
                if (bean == null) {
                    MultiStateUtils.toEmpty(stateView);
                } else {
                    MultiStateUtils.toContent(stateView);
                    // The banner is reloaded only when the response includes banner entries.
                    if (bean.getBanner() != null) {
                        List<String> images = getImages(bean.getBanner());
                        banner.setImages(images);
                        banner.start();
                    }

                    // Clearing first means a missing order list leaves the list empty instead of
                    // showing the previous city's orders.
                    ordList.clear();
                    if (bean.getOrdList() != null) {
                        ordList.addAll(bean.getOrdList());
                    }
                    homeListAapter.notifyDataSetChanged();

                    mTeamList.clear();
                    if (bean.getRecTeam() != null) {
                        // Records the team count, which setMaxHeight1 uses to size the team list.
                        teamSize1=bean.getRecTeam().size();
                        mTeamList.addAll(bean.getRecTeam());
                    }
                    teamListAdapter.notifyDataSetChanged();

                    //热门队伍
                    homeHotTeamAdapter = new HomeHotTeamAdapter(R.layout.home_hotteam_item,mTeamList);
                    rv_hotRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
                    rv_hotRecyclerView.setAdapter(homeHotTeamAdapter);
                    rv_hotRecyclerView.setNestedScrollingEnabled(false);

                    homeHotTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "" + mTeamList.get(position).getId());
                            bundle.putString("flag", "home");
                            name= ""+ mTeamList.get(position).getName();
                            SPUtils.put(mContext,"name",""+mTeamList.get(position).getName());
                            mContext.startActivity(ConstructionTeamDetailsActivity.class, bundle);
                        }
                    });
                }
            }

            @Override
            protected void onFail(int code, String message) {

                // Both refresh and load-more animations are ended; the state view is not changed
                // here.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showToast(mContext, message);
            }
        });
    }


    /**
     * Sends a logout request for the saved uid and does nothing when the uid is blank or the
     * request succeeds.
     */
    private void exitUser() {
        String userId = String.valueOf(SPUtils.get(mContext, "uid", ""));
        if (StringUtils.isBlank(userId)) {
            return;
        }
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).exitUser(userId), new BaseObserver<Object>() {
            @Override
            protected void onSuccess(Object data, String message) {

            }

            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * Builds full banner URLs by prefixing Constants.IP4 to each image path; a null list gives an
     * empty list.
     */
    private List<String> getImages(List<HomeDataBean.BannerBean> beans) {
        List<String> images = new ArrayList<>();
        if (beans != null) {
            for (HomeDataBean.BannerBean bean : beans) {
                images.add(Constants.IP4 + bean.getImg());
            }
        }
        return images;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_news, R.id.ll_location, R.id.sgd_ll, R.id.sgxm_ll, R.id.bx_ll, R.id.fl_ll, R.id.bm_ll, R.id.ll_company, R.id.ll_construction_team})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_news:
                // Posts "to_message" on EventBus and swaps the message icon.
                EventBus.getDefault().post("to_message");//跳到消息界面
                ivNews.setBackgroundResource(R.mipmap.home_message);
                break;
            case R.id.ll_location:
                // Opens the city picker with the hot cities and the located city; onEvent reloads
                // the data when it receives a "select" event.
                new EasySideBarBuilder(mContext).setTitle("城市选择").setHotCityList(hotCityList).setIndexItems(mIndexItems).setLocationCity(locationCity).setMaxOffset(0).start();
                break;
            case R.id.sgd_ll://施工队
                // The team and project list screens receive the current city through getCity.
                mContext.startActivity(ConstructionTeamActivity.class, getCity());
                break;
            case R.id.sgxm_ll://施工项目
                mContext.startActivity(RoadworkTeamActivity.class, getCity());
                break;
            case R.id.bx_ll://保险
                mContext.goToActivity(BaoxianActivity.class);
                break;
            case R.id.fl_ll://法律
                mContext.goToActivity(FalvListActivity.class);
                break;
            case R.id.bm_ll:
                mContext.goToActivity(BianMinActivity.class);
                break;
            case R.id.ll_company://正在招聘
                mContext.startActivity(RoadworkTeamActivity.class, getCity());
                break;
            case R.id.ll_construction_team:
                mContext.startActivity(ConstructionTeamActivity.class, getCity());
                break;
        }
    }

    /**
     * Saves the server's version name, the trimmed download URL and the scene value as
     * "Necessupdate". A prompt appears only when the installed version name differs from the
     * server's and versionYes is "no"; a scene value of "1" also opens the forced dialog.
     */
    private void getVersion() {
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findVersion(), new BaseObserver<VersionBean>(mContext) {
            @Override
            protected void onFail(int code, String message) {
                // Closes any loading dialog on both outcomes.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, message);
            }

            @Override
            protected void onSuccess(VersionBean bean, String message) {
                ProgressDialogUtils.cancelLoadingDialog();
                SPUtils.put(mContext, "num", bean.getNum());
                SPUtils.put(mContext, "url", bean.getUrl().trim());
                SPUtils.put(mContext, "Necessupdate", String.valueOf(bean.getScene()));
                if (!VersionUtils.getAppVersionName(mContext).equals(bean.getNum())) {
                    if (SPUtils.get(mContext, "versionYes", "").equals("no")) {
                        if (SPUtils.get(mContext, "Necessupdate", "0").equals("1")) {
                            showPurchaseViewNecess();
                        }
                        showPurchaseView();
                    }
                }
            }
        });
    }

    /**
     * Without CALL_PHONE permission, it shows a toast and asks for the permission with request
     * code 1, and this tap does not dial; with the permission, PublicUtils.call places the call.
     */
    private void callPhone(String phone) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【拨打电话】权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            PublicUtils.call(mContext, phone);
        }
    }


    /**
     * Extras for the list screens: "ids" is always empty, and "city" is the saved city, or
     * locationCity when none is saved.
     */
    public Bundle getCity() {
        Bundle bundle = new Bundle();
        if (SPUtils.get(mContext, "city", "").equals("")) {
            bundle.putString("ids", "");
            bundle.putString("city", locationCity);
        } else {
            bundle.putString("ids", "");
            bundle.putString("city", (String) SPUtils.get(mContext, "city", ""));
        }

        return bundle;

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        //接收eventBus的事件并在注册时注解后的方法中处理逻辑
        if (event.equals("select")) {
            tvLocation.setText((String) SPUtils.get(mContext, "city", ""));
            getData();
        }
    }

    //================================= 定位s =============================================/
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // On success the coordinates and a "province  city  district" address are saved; the label
        // changes only when the user has not picked a city; the data reloads in either case.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                SPUtils.put(mContext, "lat", amapLocation.getLatitude());
                SPUtils.put(mContext, "lng", amapLocation.getLongitude());
                SPUtils.put(mContext, "address", amapLocation.getProvince() + "  " + amapLocation.getCity() + "  " + amapLocation.getDistrict());
                if (SPUtils.get(mContext, "city", "").equals("")) {
                    tvLocation.setText(amapLocation.getCity());
                }
                locationCity = amapLocation.getCity();
                getData();
            } else {
                // On a location error the city falls back to Beijing for both the label and the
                // next request.
                locationCity = "北京市";
                tvLocation.setText("北京市");
                getData();
            }
        } else {
            // A null result only shows a toast and does not reload.
            ToastUtils.showToast(MyApplication.getContext(), "定位失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AMap client and drops the references, so nothing can call startLocation on
        // it later.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    //================================= 定位e =============================================/

    private int teamSize=0;
    private int teamHeight=420;
    private int teamSize1=0;
    private int teamHeight1=450;

    /**
     * One-time prompt asking the user to set up a team. "Go now" opens
     * ConstructionTeamDataActivity, cancel only closes, and both save "isone" as false so initView
     * stops showing the dialog.
     */
    private void setTeam() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_set_team);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        dialog.getWindow().findViewById(R.id.lv_team_go_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();//移除这个dialog
                Intent intent = new Intent(getActivity(), ConstructionTeamDataActivity.class);
                startActivity(intent);
                SPUtils.put(mContext,"isone",false);
            }
        });

        dialog.getWindow().findViewById(R.id.iv_team_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();//移除
                SPUtils.put(mContext,"isone",false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends the public settings request as soon as the fragment is created; both callbacks are
        // empty, so the response is not used. mContext must already be set at this point.
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findPublic(), new BaseObserver<PublicBean>(mContext) {
            @Override
            protected void onSuccess(PublicBean bean, String message) {
            }

            @Override
            protected void onFail(int code, String message) {
            }
        });
    }
}
