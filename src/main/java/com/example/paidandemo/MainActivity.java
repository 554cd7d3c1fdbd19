/*
 * Home screen of the app: an AMap map whose camera center is reverse-geocoded into an address, a
 * pull-up bottom panel where the user picks a work category and opens the order form, a banner
 * carousel, and a navigation drawer with account pages. In onCreate, the map, its listeners and a
 * one-shot location client are built only when location permission is already held; otherwise
 * permission is requested, and a grant restarts the activity. Each finished camera move goes
 * through setMarker, which starts an asynchronous reverse geocode. onRegeocodeSearched then stores
 * the address parts in fields that the order-form click passes on, and fetches team positions that
 * are drawn as markers. Profile, unread-message, banner and version requests run through
 * addSubscribe with BaseObserver callbacks, and profile and news are fetched again on every
 * resume.
 */
package com.example.paidandemo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Outline;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.activity.adress.AddressListActivity;
import com.example.paidandemo.activity.falv.FalvListActivity;
import com.example.paidandemo.activity.information.InformationListActivity;
import com.example.paidandemo.activity.insurance.BaoxianActivity;
import com.example.paidandemo.activity.me.MyGuaranteeActivity;
import com.example.paidandemo.activity.me.MyWalletActivity;
import com.example.paidandemo.activity.me.PayPasActivity;
import com.example.paidandemo.activity.me.PublishActivity;
import com.example.paidandemo.activity.me.UserDataActivity;
import com.example.paidandemo.activity.news.NewsListActivity;
import com.example.paidandemo.activity.other.CustomerServiceActivity;
import com.example.paidandemo.activity.other.SettingActivity;
import com.example.paidandemo.activity.other.help.ListHelpActivity;
import com.example.paidandemo.activity.project.OrderActivity;
import com.example.paidandemo.activity.project.ReleaseOrderaActivity;
import com.example.paidandemo.activity.project.RoadworkTeamActivity;
import com.example.paidandemo.activity.recruitment.RecruitmentActivity;
import com.example.paidandemo.activity.taohuo.BianMinActivity;
import com.example.paidandemo.activity.team.ConstructionNewTeamDataActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BannerList;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.bean.ListLatLng;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.VersionBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.im.ConversationFragment;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.imchat.JWebSClientService;
import com.example.paidandemo.imchat.util.ChatUtil;
import com.example.paidandemo.permission.PermissionsManager;
import com.example.paidandemo.utils.AMapUtil;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.EasySideBarBuilder;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.GlideImageLoader;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ScreenUtil;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.utils.VersionUtils;
import com.example.paidandemo.utils.updater.AppUpdater;
import com.example.paidandemo.utils.updater.OkHttpManager;
import com.example.paidandemo.utils.updater.UpdateCallback;
import com.example.paidandemo.utils.updater.UpdateConfig;
import com.google.android.material.navigation.NavigationView;
import com.yinglan.scrolllayout.ScrollLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the geocode listener so that the GeocodeSearch built in initSearch delivers
 * reverse-geocode results to onRegeocodeSearched on this instance.
 */
public class MainActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    //高德
    private MapView mMapView = null;
    /**
     * Bound by ButterKnife; initView looks up its own local toolbar by the same id and configures
     * that one.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Taken from mMapView only inside the permission branch of onCreate, so it stays null when
     * location permission was missing at creation.
     */
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Read from aMap in the same branch and later used by initAMap to switch off tilt and rotate
     * gestures.
     */
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Created in initSearch, which runs after the map block in onCreate; setMarker sends every
     * reverse-geocode query through it.
     */
    private GeocodeSearch geocodeSearch = null;
    /**
     * Holds the pin most recently added by setMarker; each call replaces the reference with a
     * newly added marker.
     */
    private Marker marker;
    private DrawerLayout mDrawerlayout;
    /**
     * Formatted address from the last successful reverse geocode. While it is blank, the
     * order-form click opens ReleaseOrderaActivity with no location extras.
     */
    private String strAdress = "";
    /**
     * Last successful fix from the location client, written by mAMapLocationListener through
     * MainActivity.this because that callback declares a local of the same name.
     */
    LatLng latLng = null;
    /**
     * Registered in doRegisterReceiver for JWebSClientService.ACTION_MESSAGE broadcasts.
     */
    private ConversationFragment.ChatMessageReceiver chatMessageReceiver;//聊天广播接受者
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Category code chosen by the four tabs in onViewClicked, "1" to "4". It starts as "1" and is
     * sent to the order form as the craftType extra.
     */
    private String craftType = "1";

    /**
     * Configured in initLocation for a single fix; startLocation is called only from the relocate
     * button, so this client reports nothing until that button is tapped.
     */
    AMapLocationClient mLocationClient = null;
    AMapLocationClientOption locationClientOption = null;
    //声明定位回调监听器
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Fixes with a non-zero error code, and null results, are ignored, so the field and
            // the camera keep their previous values.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                MainActivity.this.latLng = latLng;
                // changeLatLng recenters the camera on the fix without changing the current zoom.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
        }
    };

    /**
     * One of the three click targets (with ed_adress and ed_deac) that open the order form.
     */
    @BindView(R.id.ll_text)
    LinearLayout llText;
    /**
     * Shows the reverse-geocoded address, cut to 21 characters plus "..." when it is longer than
     * 20.
     */
    @BindView(R.id.ed_adress)
    TextView edAdress;
    @BindView(R.id.ed_deac)
    TextView edDeac;

    /**
     * Each tab label is paired with an indicator view; setViewVisibilty shows the chosen tab's
     * indicator and hides the other three.
     */
    @BindView(R.id.tv_rongjie)
    TextView tvRongjie;
    @BindView(R.id.v_rongjie)
    View vRongjie;

    @BindView(R.id.tv_zhiliao)
    TextView tvZhiliao;
    @BindView(R.id.v_zhiliao)
    View vZhiliao;

    @BindView(R.id.tv_sgd)
    TextView tvSgd;
    @BindView(R.id.v_sgd)
    View vSgd;

    @BindView(R.id.tv_hourly)
    TextView tvHourly;
    @BindView(R.id.v_hourly)
    View vHourly;

    /**
     * Slid in when the bottom panel finishes opening and slid out when it closes, in
     * onScrollFinished.
     */
    @BindView(R.id.iv_home_chat)
    ImageView ivHomeChat;
    /**
     * Relocate button; its listener in initListtener starts the one-shot location client.
     */
    @BindView(R.id.iv_home_location)
    ImageView ivHomeLocation;
    @BindView(R.id.iv_scroll_head)
    ImageView ivScrollHead;
    /**
     * Hidden at the start of initView.
     */
    @BindView(R.id.tv_line)
    View tvLine;
    /**
     * Sized, opened and given its scroll listener in initLayout; its background alpha follows
     * scroll progress.
     */
    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * The same view is fetched again into navigationView in initView, and that field is the one
     * used.
     */
    @BindView(R.id.nav_view)
    NavigationView navView;
    private NavigationView navigationView;
    private TextView textView;
    /**
     * Assigned only inside the update dialog's onCreate, so it is null until that dialog is first
     * shown; updateProgress returns early while it is null.
     */
    private TextView tvProgress;
    private ActionBar actionBar;
    /**
     * Created by showPurchaseView and dismissed when the download callback reports onFinish.
     */
    private Dialog dialog;
    private TextView nickNameTv;
    /**
     * Null until httpMyData succeeds. The wallet drawer item skips navigation and the header click
     * passes this value on while it is null.
     */
    private PersonDataBean personDataBean;
    /**
     * Saved in onCreateOptionsMenu; myHandler changes the icon of its first item to show unread
     * messages.
     */
    private Menu myMenu;
    private AppUpdater mAppUpdater;
    private Runnable updateThread;

    /**
     * Written by onRegeocodeSearched and getData, and read by getCity and the order-form extras;
     * null until one of them runs.
     */
    private  String city;
    private  String district;
    private String province;

    private CircleImageView ivHead;
    private LinearLayout llHeadRoot;

    /**
     * Tapping this footer reopens the bottom panel, see initLayout.
     */
    @BindView(R.id.text_foot)//底部上拉栏
            LinearLayout text_foot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When permission is missing, checkPerssiomion requests it and returns false. The map and
        // location client are then never built in this instance, and a grant makes
        // onRequestPermissionsResult start a fresh MainActivity.
        if(checkPerssiomion()){
            //高德地图start*************************************************************
            mMapView = findViewById(R.id.map);
            // MapView must receive onCreate with the saved state before getMap is used. The later
            // lifecycle calls in onResume, onPause, onSaveInstanceState and onDestroy are
            // null-guarded because the view is only looked up in this branch.
            mMapView.onCreate(savedInstanceState);
            // Guards against fetching the map and its settings a second time if aMap is already
            // set.
            if (aMap == null) {
                aMap = mMapView.getMap();
                mUiSettings = aMap.getUiSettings();
            }
            //地图--------------------------------------------------------------------
            initAMapListener();
            // Applies the app's custom map style to the freshly obtained map.
            AMapUtil.setCustomMap(mContext, aMap);
            initAMap();
            //定位--------------------------------------------------------------------
            initLocation(mContext);
            //高德地图end***************************************************************
        }


        // From here on the calls run whether or not permission was granted; the panel, banner and
        // network requests do not depend on the map.
        initLayout();
        initBanner();
        httpMyData();
        httpNewsData();
        // geocodeSearch is created only here, after the map listeners are installed; setMarker
        // calls into it for every pin.
        initSearch();
        // Compares the installed version with the server's version and may open the update dialog.
        httpVersionData();
    }



    /**
     * aMap地图拖动监听
     */
    private void initAMapListener() {
        //位置监听
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            // Fires for fixes from the map's own location layer, turned on by
            // setMyLocationEnabled(true) in initAMap; it pins the fix and moves the camera there.
            @Override
            public void onMyLocationChange(Location location) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                setMarker(latLng);
                // CameraPosition(latLng, 15, 0, 0) means zoom 15 with no tilt and no bearing,
                // which matches the tilt and rotate gestures that initAMap disables.
                changeCamera(
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0)));
            }
        });
        //地图状态监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            // Intermediate camera updates are ignored; only the end of a move is acted on.
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            /**
             * 移动结束后,Marker置于屏幕中心点
             * */
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each finished move adds a pin at the new center and starts a reverse geocode, so
                // the address field follows whatever the user drags to.
                setMarker(cameraPosition.target);
            }
        });
    }

    /**
     * 逆地址解析
     */
    private void initSearch() {
        // Results of queries made on this object are sent to this activity, to
        // onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 添加标记并逆地理编码
     *
     * @param latLng
     */
    private void setMarker(final LatLng latLng) {
        // The anchor (0.5, 0.5) centers the icon on the position instead of using its bottom edge.
        marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        // setPositionByPixels fixes the marker to a screen pixel location taken from the dp_180
        // and dp_320 dimensions, so it stays at that spot on screen while the map moves under it.
        marker.setPositionByPixels(((int) getResources().getDimension(R.dimen.dp_180)),
                ((int) getResources().getDimension(R.dimen.dp_320)));
        //逆编码
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(
                latLng.latitude, latLng.longitude),
                0,
                GeocodeSearch.AMAP);
        // Queries with radius 0 in the AMAP coordinate system. The call is asynchronous; the
        // address arrives later in onRegeocodeSearched and fills strAdress, province, city and
        // district.
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * moveCamera jumps to the new position without animation.
     */
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the drawer from the start edge, and item_preservation_1 opens the
        // news list.
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawerlayout.openDrawer(GravityCompat.START);
                actionBar = null;
                break;
            case R.id.item_preservation_1:
                // 跳转新闻列表页
                goToActivity(NewsListActivity.class);
                break;
            default:
        }
        // Returns true for every item, unmatched ones included, so the superclass never handles a
        // menu selection here.
        return true;
    }

    @Override
    public int getLayoutId() {
        // Layout resource handed to BaseActivity; it must contain the drawer, map, panel and every
        // view bound with @BindView above.
        return R.layout.drawer_layout;
    }

    @Override
    public void initView() {
        // The divider is hidden from the start.
        tvLine.setVisibility(View.GONE);

        navigationView = findViewById(R.id.nav_view);
        //toolbar滑动菜单
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackground(this.getDrawable(R.drawable.bg_home_slide));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The custom indicator replaces the default up arrow; tapping it reaches the
            // android.R.id.home case that opens the drawer.
            actionBar.setHomeAsUpIndicator(R.drawable.wode);
        }
        // Marks nav_home as checked; in the listener below that item opens the wallet or
        // payment-password page rather than a home page.
        navigationView.setCheckedItem(R.id.nav_home);

        mDrawerlayout = findViewById(R.id.drawer_layout);

        // Starts the banner request; images are loaded into the banner configured by initBanner in
        // onCreate.
        getBanner();//初始化banner栏

        /*获取左侧菜单栏的Header*/
        View headView = navigationView.getHeaderView(0);
        // Header views are looked up on the inflated drawer header, not on the activity layout, so
        // findViewById on the activity would not find them.
        ivHead = headView.findViewById(R.id.iv_head1);
        nickNameTv = headView.findViewById(R.id.nickName_tv);
        llHeadRoot = headView.findViewById(R.id.ll_head_root);

        // The listeners use navigationView, llHeadRoot and ivHomeLocation, so this must run after
        // the header lookups above. The IM setup and chat receiver registration follow.
        initListtener();

        /* 初始化IM模块 */
        ChatUtil.ininIMChat(mContext);
        //注册聊天广播
        doRegisterReceiver();


    }

    /**
     * ButterKnife routes clicks from every listed id to this method; an id missing from this list
     * never reaches the switch.
     */
    @OnClick({R.id.rl_rongjie, R.id.rl_hourly, R.id.rl_sgd, R.id.iv_strat_working
            , R.id.Recruitment_ll, R.id.ed_deac, R.id.ed_adress, R.id.iv_home_chat
            , R.id.ll_text, R.id.bx_ll, R.id.jdzq_ll, R.id.bm_ll, R.id.hyzx_ll, R.id.tv_zhiliao
            , R.id.fl_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both jdzq_ll and iv_strat_working open RoadworkTeamActivity.
            case R.id.jdzq_ll:
                goToActivity(RoadworkTeamActivity.class);
                break;
            case R.id.fl_ll:
                goToActivity(FalvListActivity.class);
                break;
            case R.id.bx_ll:
                goToActivity(BaoxianActivity.class);
                break;
            case R.id.Recruitment_ll:
                goToActivity(RecruitmentActivity.class);
                break;
            case R.id.bm_ll:
                goToActivity(BianMinActivity.class);
                break;
            case R.id.hyzx_ll:
                goToActivity(InformationListActivity.class);
                break;
            case R.id.iv_strat_working:
                goToActivity(RoadworkTeamActivity.class);
                break;
            //进入发布订单
            case R.id.ed_deac:
            // The three address views share this branch. Before any geocode succeeds the form
            // opens empty; afterwards it gets the address, its province, city and district from
            // the same geocode result, and the current craftType.
            case R.id.ed_adress:
            case R.id.ll_text:
                if (StringUtils.isBlank(strAdress)) {
                    goToActivity(ReleaseOrderaActivity.class);
                } else {
                    startActivity(new Intent(this, ReleaseOrderaActivity.class)
                            .putExtra("strAdress", strAdress)
                            .putExtra("strProvince", province)
                            .putExtra("strCity", city)
                            .putExtra("craftType", craftType)
                            .putExtra("strDistrict", district));
                }

                break;
            //融接
            case R.id.rl_rongjie:
                // Mapping of tabs to codes: rongjie gives "1", hourly "2", sgd "3" and zhiliao
                // "4". The clicked tab's pair is passed first so it becomes the highlighted one.
                setViewVisibilty(tvRongjie, vRongjie, tvHourly, vHourly, tvSgd, vSgd, tvZhiliao, vZhiliao);
                craftType = "1";
                break;
            //钟点
            case R.id.rl_hourly:
                setViewVisibilty(tvHourly, vHourly, tvRongjie, vRongjie, tvSgd, vSgd, tvZhiliao, vZhiliao);
                craftType = "2";
                break;
            case R.id.rl_sgd:
                setViewVisibilty(tvSgd, vSgd, tvRongjie, vRongjie, tvHourly, vHourly, tvZhiliao, vZhiliao);
                craftType = "3";
                break;
            case R.id.tv_zhiliao:
                setViewVisibilty(tvZhiliao, vZhiliao, tvRongjie, vRongjie, tvSgd, vSgd, tvHourly, vHourly);
                craftType = "4";
                break;
            //进入咨询聊天室
            case R.id.iv_home_chat:
                // Opens the chat screen as chatType "1" with the fixed sender id "syschat".
                startActivity(new Intent(mContext, ConversationActivity.class)
                        .putExtra("chatType", "1")
                        .putExtra("fromId", "syschat"));
                break;

            default:
        }
    }

    /**
     * Highlights the first label/indicator pair (indicator visible, 15sp, black3) and dims the
     * other three (indicator gone, 13sp, gray10). For example, a tap on rl_hourly passes the
     * hourly pair first, leaving only its indicator shown.
     */
    private void setViewVisibilty(TextView textView2, View View2, TextView textView3, View View3,
                                  TextView textView4, View View4, TextView textView5, View View5) {
        View2.setVisibility(View.VISIBLE);
        textView2.setTextSize(15);
        textView2.setTextColor(getResources().getColor(R.color.black3));

        View3.setVisibility(View.GONE);
        textView3.setTextSize(13);
        textView3.setTextColor(getResources().getColor(R.color.gray10));

        View4.setVisibility(View.GONE);
        textView4.setTextSize(13);
        textView4.setTextColor(getResources().getColor(R.color.gray10));

        View5.setVisibility(View.GONE);
        textView5.setTextSize(13);
        textView5.setTextColor(getResources().getColor(R.color.gray10));
    }


    //城市传递数据
    public Bundle getCity() {
        // The city is null until a reverse geocode or getData has set it, so the Bundle may hold
        // null under "city".
        Bundle b = new Bundle();
        b.putString("city", city);
        return b;
    }

    /**
     * 底部上拉栏
     */
    //动画监听
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {

        // Makes the panel background more transparent as it is pulled further.
        @Override
        public void onScrollProgressChanged(float progress) {

            // Negative progress is ignored, so the alpha keeps its last value.
            if (progress >= 0) {
                // Scales progress to 0..255 and clamps it. For example, progress 0.4 gives 102 and
                // alpha 153, and progress 1.0 gives 255 and alpha 0, which is fully transparent.
                float precent = 255 * progress;
                if (precent > 255) {
                    precent = 255;
                } else if (precent < 0) {
                    precent = 0;
                }
                mScrollLayout.getBackground().setAlpha(255 - (int) precent);
            }
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            // When the panel opens, the chat icon slides in from one of its own widths to the
            // right (fromX 1 to 0) over 500 ms and becomes visible.
            if (currentStatus.equals(ScrollLayout.Status.OPENED)) {
                TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                anim.setDuration(500L);
                ivHomeChat.startAnimation(anim);
                ivHomeChat.setVisibility(View.VISIBLE);
            }
            if (currentStatus.equals(ScrollLayout.Status.CLOSED)) {
                // When the panel closes, the icon slides out to the right over 500 ms and is set
                // to GONE.
                TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                anim.setDuration(500L);
                ivHomeChat.startAnimation(anim);
                ivHomeChat.setVisibility(View.GONE);
            }
        }

        // Child scroll offsets are not used.
        @Override
        public void onChildScroll(int top) {
        }
    };

    /**
     * 底部上拉栏初始化
     */
    private void initLayout() {
        // scrollLayout
        mScrollLayout.setMinOffset(0);
        // The panel can be pulled down to 60% of the screen height; for example, on a 2000 px tall
        // screen the max offset is 1200 px.
        mScrollLayout
                .setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.6));
        // A 255 dp exit offset together with setIsSupportExit lets a downward swipe close the
        // panel to that height.
        mScrollLayout.setExitOffset(ScreenUtil.dip2px(this, 255));
        mScrollLayout.setIsSupportExit(true);//下滑关闭
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        // The panel is put in its exit state and its background made fully transparent before
        // setToOpen below opens it; after that, onScrollProgressChanged controls the alpha.
        mScrollLayout.setToExit();
        mScrollLayout.getBackground().setAlpha(0);
        //初始化展开
        mScrollLayout.setToOpen();
        //底部上拉栏设置监听
        text_foot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the footer opens the panel again after it has been swiped closed.
                mScrollLayout.setToOpen();
            }
        });

    }

    /**
     * 地图属性设置
     */
    private void initAMap() {
        // The pin drawable is also used as the icon of the map's own location layer.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.purple_pin);
        myLocationStyle = new MyLocationStyle();
        // With showMyLocation(false) the built-in dot is hidden; the pin that setMarker adds marks
        // positions instead.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        //隐藏定位蓝点
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationIcon(bitmapDescriptor);
        // Transparent stroke and fill remove the accuracy circle drawn around the location.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        // Turns on the map's own location layer, whose fixes reach onMyLocationChange in
        // initAMapListener.
        aMap.setMyLocationEnabled(true);
        mUiSettings.setLogoPosition(1);
        // Tilt and rotation are switched off so the camera stays flat and north-up.
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        // Starts at zoom 15, the same level onMyLocationChange uses.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

    }

    /**
     * 定位
     *
     * @param context Context
     */
    private void initLocation(Context context) {
        // Asks for one high-accuracy fix with address data; the result goes to
        // mAMapLocationListener.
        locationClientOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        locationClientOption.setNeedAddress(true);
        //设置是否只定位一次
        locationClientOption.setOnceLocation(true);
        //单次定位时返回最近的高精度结果
        if (locationClientOption.isOnceLocation()) {
            // For a one-shot request, asks for the latest high-accuracy result rather than the
            // first one available.
            locationClientOption.setOnceLocationLatest(true);
        }
        //设置是否强制刷新WIFI
        locationClientOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        locationClientOption.setMockEnable(true);
        //设置定位间隔,单位毫秒
        locationClientOption.setInterval(2000);

        //设置定位参数
        mLocationClient = new AMapLocationClient(context);
        // The client is only configured here; no fix is requested until the relocate button calls
        // startLocation.
        mLocationClient.setLocationOption(locationClientOption);
        // 设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener);

    }

    private void initBanner() {
        // Images are center-cropped through Glide; the same loader is installed twice.
        banner.setImageLoader(new GlideImageLoader(
                ImageView.ScaleType.CENTER_CROP,
                DensityUtils.dp2px(mContext, 0),
                new RequestOptions()
        ));
        banner.setImageLoader(new GlideImageLoader(
                ImageView.ScaleType.CENTER_CROP,
                DensityUtils.dp2px(mContext, 0),
                new RequestOptions()
        ));
        //android 显示圆角 首页轮播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Insets the outline 25 px on each side with a 30 px corner radius and clips to it.
            // For example, a 1080 px wide banner is drawn between 25 and 1055 px.
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(25, 0, view.getWidth() - 25, view.getHeight(), 30);
                    banner.setClipToOutline(true);
                    //设置指示器位置
                    banner.setIndicatorGravity(6);
                }
            });
        }
    }

    //获取轮播图
    private void getBanner() {
        // A failure shows the server message as a toast; a null banner list leaves the banner
        // unchanged.
        addSubscribe(createAdd(ApiJavaService.class).findBanner(),
                new BaseObserver<BannerList>(this) {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(BannerList ans, String msg) {
                        // Builds full image URLs and then starts the carousel; start must follow
                        // setImages for the new list to show.
                        if (ans.getBannerList() != null) {
                            List<String> images = getBannerImages(ans.getBannerList());
                            banner.setImages(images);
                            banner.start();
                        }
                    }
                });
    }

    /**
     * Prefixes each image path with Constants.IP4 to form a full URL; a null list yields an empty
     * list.
     */
    private List<String> getBannerImages(List<BannerList.Banner> banners) {
        List<String> list = new ArrayList<>();
        if (banners != null) {
            for (BannerList.Banner listbean1 : banners) {
                list.add(Constants.IP4 + listbean1.getImage());
            }
        }
        return list;
    }

    //初始化所有监听事件
    private void initListtener() {
        // Every drawer item opens its own page and then closes the drawer.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        // 判断是否设置过支付密码；资料未加载时不跳转
                        if (personDataBean == null) {
                            // With no profile loaded the wallet check cannot run, so nothing
                            // opens, but the drawer still closes below.
                            break;
                        }
                        // A server value of the string "false" means no payment password has been
                        // set, so that page opens first; any other value opens the wallet.
                        if (personDataBean.getPaypwd().equals("false")) {
                            goToActivity(PayPasActivity.class);
                        } else {
                            goToActivity(MyWalletActivity.class);
                        }
                        break;
                    case R.id.nav_baoxian:
                        // 跳转到我的保险
                        goToActivity(MyGuaranteeActivity.class);
                        break;
                    case R.id.nav_publish:
                        // 跳转到我的订单
                        goToActivity(OrderActivity.class);
                        break;
                    case R.id.nav_shouhuo:
                        // 跳转到收货地址
                        goToActivity(AddressListActivity.class);
                        break;
                    case R.id.nav_sgdzl:
                        // 跳转到施工队资料
                        goToActivity(ConstructionNewTeamDataActivity.class);
                        break;
                    case R.id.nav_bianmin:
                        // 跳转到我的发布
                        goToActivity(PublishActivity.class);
                        break;
                    case R.id.nav_gallery:
                        // 跳转到客服服务
                        goToActivity(CustomerServiceActivity.class);
                        break;
                    case R.id.nav_slideshow:
                        // 跳转到帮助
                        goToActivity(ListHelpActivity.class);
                        break;
                    case R.id.nav_setting:
                        // 跳转到设置
                        goToActivity(SettingActivity.class);
                        break;
                }
                // Runs for every item, including the case skipped while the profile is not loaded.
                mDrawerlayout.closeDrawers();
                return true;
            }
        });

        // 点击进入个人资料
        llHeadRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the profile as "bean"; it is null until httpMyData has succeeded.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", personDataBean);
                startActivity(UserDataActivity.class, bundle);
            }
        });

        ivHomeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新定位
                if (checkPerssiomion()) {
                    // Without permission, checkPerssiomion requests it and no fix is requested;
                    // with it, the one-shot client reports to mAMapLocationListener.
                    mLocationClient.startLocation();
                }
            }
        });

    }

    /**
     * 注册广播
     */
    private void doRegisterReceiver() {
        // Receives broadcasts sent with JWebSClientService.ACTION_MESSAGE while this activity is
        // registered.
        chatMessageReceiver = new ConversationFragment.ChatMessageReceiver();
        IntentFilter filter = new IntentFilter(JWebSClientService.ACTION_MESSAGE);
        registerReceiver(chatMessageReceiver, filter);
    }

    private void getData() {
        // An empty saved "cityName" falls back to a default city; otherwise the city saved by
        // onRegeocodeSearched or onActivityResult is used.
        if (SPUtils.get(mContext, "cityName", "").equals("")) {
            city = "郑州市";
        } else {
            city = (String) SPUtils.get(mContext, "cityName", "");
        }
        Map<String, String> map = new HashMap<>();
        map.put("cityName", city);
        // Failures are ignored silently; success replaces the banner images with the home-data
        // banner list.
        addSubscribe(createAdd(ApiJavaService.class).findHomeData(map),
                new BaseObserver<HomeDataBean>(this) {
                    @Override
                    protected void onSuccess(HomeDataBean ans, String msg) {
                        if (ans.getBanner() != null) {
                            List<String> images = getImages(ans.getBanner());
                            banner.setImages(images);
                            banner.start();
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                    }
                });
    }


    /**
     * Same URL building as getBannerImages, but reading getImg from home-data banner entries.
     */
    private List<String> getImages(List<HomeDataBean.BannerBean> bannerBeans) {
        List<String> list = new ArrayList<>();
        if (bannerBeans != null) {
            for (HomeDataBean.BannerBean listbean1 : bannerBeans) {
                list.add(Constants.IP4 + listbean1.getImg());
            }
        }
        return list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home_msg, menu);
        // Kept so myHandler can change the first item's icon when the unread count is known.
        myMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the city side bar that carry data are handled; the chosen city is
        // saved under "cityName" and an EventBus "select" event announces it.
        if (requestCode == EasySideBarBuilder.SIDEREQUESTCODE && data != null) {
            String selected = data.getStringExtra("selected");
            //城市传递数据
            SPUtils.put(mContext, "cityName", selected);
            //传递城市
            EventBusHelper.post("select");
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Profile and news are fetched again on every resume, so on first launch each request runs
        // twice, once from onCreate and once here.
        super.onResume();
        httpNewsData();
        httpMyData();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    private boolean checkPerssiomion() {
        // Checks the whole Constants.needPermissions1 list but requests only fine location, with
        // request code 200, whose result onRequestPermissionsResult handles.
        if (!PermissionsManager.getInstance()
                .hasAllPermissions(mContext, Constants.needPermissions1)) {
            ActivityCompat.requestPermissions(mContext,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    200);
            return false;
        }
        return true;
    }

    private void checkPerssiomion1() {
        // Same check with a toast and request code 201; onRequestPermissionsResult acts only on
        // 200, so a 201 result reaches only the superclass.
        if (!PermissionsManager.getInstance()
                .hasAllPermissions(mContext, Constants.needPermissions1)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.location));
            ActivityCompat.requestPermissions(mContext,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    201);
        }
    }

    //销毁生命周期
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also shuts down the chat socket service if one exists, and destroys the map view when it
        // was created.
        EventBus.getDefault().unregister(this);
        if (ChatUtil.getjWebSClientService() != null)
            ChatUtil.getjWebSClientService().onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }


    private void httpMyData() {
        // Without a saved uid no profile is requested, so personDataBean stays null.
        if (SPUtils.get(mContext, "uid", "").equals("")) return;
        Map<String, String> map = new HashMap<>();
        map.put("id", (String) SPUtils.get(mContext, "uid", ""));
        addSubscribe(createAdd(ApiJavaService.class).findMyUserByUserId(map),
                new BaseObserver<PersonDataBean>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(PersonDataBean ans, String msg) {
                        // Copies the profile into shared preferences, which other screens read by
                        // key: headUrl, isBindAlipay, nickName, mobile, type and strAvatar.
                        if (ans != null) {
                            personDataBean = ans;
                            nickNameTv.setVisibility(View.VISIBLE);
                            SPUtils.put(mContext, "headUrl", ans.getAvatar());
                            if (ans.getBindAlipay() != null) {
                                SPUtils.put(mContext, "isBindAlipay", ans.getBindAlipay());
                            }
                            // A missing name shows the mobile number instead and saves an empty
                            // nickname.
                            if (ans.getName() == null) {
                                SPUtils.put(mContext, "nickName", "");
                                nickNameTv.setText(ans.getMobile());
                            } else {
                                SPUtils.put(mContext, "nickName", ans.getName());
                                nickNameTv.setText(ans.getName());
                            }
                            SPUtils.put(mContext, "mobile", ans.getMobile());
                            SPUtils.put(mContext, "type", ans.getType() + "");

                            //赋值头像，加载网络替换URL
                            String imgUrl = "";
                            // Avatars containing "https" are used as they are; any other value is
                            // treated as a relative path and prefixed with Constants.IP4.
                            if (ans.getAvatar().contains("https")) {
                                imgUrl = ans.getAvatar();
                                //赋值头像
                                GlideUtils.load(mContext, imgUrl, ivHead, new RequestOptions());
                            } else {
                                imgUrl = Constants.IP4 + ans.getAvatar();
                                //赋值头像
                                GlideUtils.load(mContext, imgUrl, ivHead, new RequestOptions());
                            }
                            //保存URL
                            SPUtils.put(mContext, "strAvatar", imgUrl);
                        }
                    }
                });


    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only result code 1000 is handled as success; any other code keeps the previous address
        // and markers.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                strAdress = result.getRegeocodeAddress().getFormatAddress();
                province = result.getRegeocodeAddress().getProvince();
                city = result.getRegeocodeAddress().getCity();
                district = result.getRegeocodeAddress().getDistrict();
                // 保存市辖区名
                if (city != null && !StringUtils.isBlank(city)) {
                    SPUtils.put(this, "cityName", city);
                }
                // Addresses longer than 20 characters show their first 21 characters plus "...".
                // For example, a 30-character address shows 21 characters, and a 20-character one
                // is shown whole.
                if (strAdress.length() > 20) {
                    edAdress.setText(strAdress.substring(0, 21) + "...");
                } else {
                    edAdress.setText(strAdress);
                }

                //查询施工队位置
                getTeamLocation(strAdress);
            }
        }
    }


    //查询施工队位置信息
    private void getTeamLocation(String strAdress) {
        Map<String, String> map = new HashMap<>();
        // The full formatted address is sent under the "cityName" key.
        map.put("cityName", strAdress);
        addSubscribe(createAdd(ApiJavaService.class).findTeamLocationV2(map),
                new BaseObserver<ListLatLng>(this) {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(ListLatLng ans, String msg) {
                        // Removes the previous team markers from the map before drawing new ones,
                        // so only the latest result set is shown.
                        if (myMarkers.size() != 0) {
                            for (Marker marker : myMarkers) {
                                marker.remove();
                            }
                            myMarkers.clear();
                        }
                        if (ans != null) {
                            //获取经纬度
                            for (ListLatLng.LatLng bean : ans.getLatLng()) {
                                LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
                                Marker marker = aMap.addMarker(new MarkerOptions()
                                        .position(latLng)
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.bg_home_team_head)));
                                myMarkers.add(marker);
                            }
                        }
                    }
                });
    }

    /**
     * Tracks only team markers; the center pin from setMarker is held separately in marker.
     */
    private List<Marker> myMarkers = new ArrayList<>();

    /**
     * Forward geocoding is never requested here, so this callback stays empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the activity, the main thread, where menu icons may be changed.
     */
    final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 means there are unread messages and switches to the tips icon; any other
            // value restores the plain icon.
            if (msg.what == 1) {
                myMenu.getItem(0).setIcon(R.mipmap.bottom_chat_tips_icon);
            } else {
                myMenu.getItem(0).setIcon(R.mipmap.bottom_chat_tips_icon1);
            }
        }
    };

    /**
     * 获取最新消息数据
     */
    private void httpNewsData() {
        Map<String, String> map = new HashMap<>();
        // The uid is sent even when empty, unlike httpMyData, which returns early in that case.
        map.put("uid", String.valueOf(SPUtils.get(this, "uid", "")));
        addSubscribe(createAdd(ApiJavaService.class).findNewsList(map),
                new BaseObserver<NewsListBean>(this) {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(NewsListBean ans, String msg) {
                        if (ans == null) return;
                        // An empty list sends no message, so the menu icon keeps its previous
                        // state.
                        if (ans.getList().size() > 0) {
                            //统计未读消息
                            int count = 0;
                            for (NewsListBean.ListBean bean : ans.getList()) {
                                // is_read 0 counts as unread. For example, three entries with one
                                // unread give count 1 and the tips icon.
                                if (bean.getIs_read() == 0) {
                                    count++;
                                }
                            }
                            if (count != 0) {
                                myHandler.sendEmptyMessage(1);
                            } else {
                                myHandler.sendEmptyMessage(2);
                            }
                        }
                    }
                });
    }

    //获取版本数据更新
    private void httpVersionData() {
        addSubscribe(createAdd(ApiJavaService.class).findVersion(),
                new BaseObserver<VersionBean>(this) {
                    @Override
                    protected void onFail(int code, String msg) {
                        // The loading dialog is cancelled on both outcomes before anything else
                        // happens.
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(VersionBean ans, String msg) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // The version number and trimmed download URL are saved for
                        // showPurchaseView and clickBtn, which read them back by key.
                        SPUtils.put(mContext, "num", ans.getNum());
                        SPUtils.put(mContext, "url", ans.getUrl().trim());//去除空格
                        // Any difference in the version name string opens the dialog, not only an
                        // older install. For example, installed "1.2" and server "1.3" open it,
                        // while equal strings do nothing.
                        if (!VersionUtils.getAppVersionName(mContext).equals(ans.getNum())) {//如果版本不相符
                            showPurchaseView();
                        }
                    }
                });
    }


    //下载管理器
    private void clickBtn() {
        // The download URL comes from the "url" saved by httpVersionData.
        UpdateConfig config = new UpdateConfig();
        config.setUrl(String.valueOf(SPUtils.get(mContext, "url", "")));
        //添加token验证
        config.addHeader("token", "xxxxxx");
        // Downloads go through the shared OkHttp manager; the callbacks below report progress into
        // the dialog.
        mAppUpdater = new AppUpdater(mContext, config).setHttpManager(OkHttpManager.getInstance());
        mAppUpdater.setUpdateCallback(new UpdateCallback() {
            @Override
            public void onDownloading(boolean isDownloading) {
                // A second start while a download is running only shows a toast.
                if (isDownloading) {
                    ToastUtils.showToast(mContext, "已经在下载中,请勿重复下载");
                }
            }

            @Override
            public void onStart(String url) {
                // Progress 0 makes updateProgress show the "fetching data" text.
                updateProgress(0, 100);
            }

            @Override
            public void onProgress(long progress, long total, boolean isChange) {
                // Only reports flagged as changed update the text, so repeated values cause no
                // redraw.
                if (isChange) updateProgress(progress, total);
            }

            @Override
            public void onFinish(File file) {
                ToastUtils.showToast(mContext, "下载完成");
                // Closes the update dialog once the file is complete.
                dialog.dismiss();
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showToast(mContext, "下载失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(mContext, "取消下载");
            }

        });
        // Must run after the callback is set, or early progress events would go unhandled.
        mAppUpdater.start();

    }

    private void updateProgress(long progress, long total) {
        // Does nothing before the dialog has bound tvProgress.
        if (tvProgress == null) return;
        if (progress > 0) {
            // Float math keeps the fraction that long division would lose. For example, 512 of
            // 2048 bytes gives 0.25 times 100, which is 25%.
            int value = (int) (1.0f * progress / total * 100);
            tvProgress.setText("正在下载…" + value + "%");
        } else {
            // Zero progress shows a placeholder instead of a percentage.
            tvProgress.setText("正在获取下载数据…");
        }
    }

    /**
     * 版本更新弹框
     */
    private void showPurchaseView() {
        // Records that the update prompt has been shown.
        SPUtils.put(mContext, "versionYes", "yes");
        //1.弹出dialog
        dialog = new Dialog(mContext) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                // Dialog.onCreate runs on the first show, after setContentView below, so the views
                // can be found here.
                super.onCreate(savedInstanceState);

                textView = findViewById(R.id.tv_version_2);
                // The same iv_1 view is both the download button and the progress text, so the
                // percentage replaces its label once downloading starts.
                tvProgress = findViewById(R.id.iv_1);
                // Shows the server version number, saved by httpVersionData, with a "V" prefix.
                textView.setText("V" + (String) SPUtils.get(mContext, "num", ""));
                initListener();
            }

            private void initListener() {
                // Tapping it again while downloading reaches onDownloading(true) and only shows a
                // toast.
                getWindow().findViewById(R.id.iv_1)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //开始下载更新
                                clickBtn();
                            }
                        });
                // Closing the dialog does not stop a download that has already started.
                getWindow().findViewById(R.id.iv_2)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
        // The content must be set before show so that the dialog's onCreate can find its views.
        dialog.setContentView(R.layout.dialog_version);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for code 200 restarts MainActivity and finishes this instance, so onCreate runs
        // again with permission and builds the map; a denial only shows a toast.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goToActivity(MainActivity.class);
                this.finish();
            } else {
                ToastUtils.showToast(mContext, getResources().getString(R.string.location));
            }
        }
    }

    /**
     * Starts at 0, so the first back press always shows the prompt.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms of the prompt finishes and exits the process; a later
            // press shows the prompt again and resets the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Back presses are consumed here and never reach the default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
