/*
 * Abstract base for the app's activities that fixes the order of setup and teardown around hooks
 * that subclasses override. onCreate applies the theme and registers the activity with AppManager.
 * It sets the layout from getLayoutId, binds ButterKnife and registers a connectivity receiver,
 * then calls initView, initData, the status-bar setup, optional EventBus registration and
 * beforeViews, in that order; onDestroy releases the same resources. Network calls build services
 * with create or createAdd and pass them to addSubscribe, which collects each observer in a
 * CompositeDisposable that unsubscribe disposes. getResources pins the font scale to the default,
 * and the navigation helpers share one slide animation.
 */
package com.example.paidandemo.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.paidandemo.R;
import com.example.paidandemo.httpconfig.AddRetrofitClient;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.httpconfig.RetrofitClient;
import com.example.paidandemo.manager.AppManager;
import com.example.paidandemo.manager.NetWorkChangeReceiver;
import com.example.paidandemo.permission.PermissionsManager;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.SoftInputUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView, Serializable {

    /**
     * Set to this in onCreate, so it is null until then; showLoading and hideLoading read it.
     */
    public Activity mContext;
    private boolean isVisible;
    private NetWorkChangeReceiver receiver;//网络监听广播
    private Unbinder unbinder;
    /**
     * Created lazily by the first addSubscribe and stays null if no request was made, which
     * unsubscribe checks before disposing.
     */
    protected CompositeDisposable compositeDisposable;

    //设置透明状态栏
    private ImmersionBar mImmersionBar;

    @Subscribe
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The theme is applied before setContentView so the layout inflated below picks up its
        // attributes.
        setTheme(R.style.AppTheme);
        AppManager.getAppManager().addActivity(this);
        mContext = this;
        // A subclass that keeps the default 0 gets no content view here and must set one itself.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding comes after the layout is set because ButterKnife looks views up in the current
        // content view, and initView relies on those bound fields.
        unbinder = ButterKnife.bind(this);
        registerNetWork();
        //初始化控件
        initView();
        //初始化数据
        initData(savedInstanceState);
        initStatusBar();
        //注册事件
        if (isRegisterEventBus()) {
            EventBusHelper.register(this);
        }
        // Runs last, after views, data, status bar and EventBus are all set up.
        beforeViews();
    }

    public void beforeViews() {
    }

    public void initView() {

    }

    public void initData(Bundle savedInstanceState) {

    }

    private void initStatusBar() {
        if (isSetting()) {
            createStatusBarConfig().init();
        }
    }

    /**
     * 是否初始化基础style
     * true 则初始化
     * false 不初始化
     *
     * @return true
     */
    protected boolean isSetting() {
        return true;
    }

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value each time or
     * register and unregister will not pair up.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Stores the builder in mImmersionBar and returns it without applying it; initStatusBar calls
     * init only when isSetting returns true.
     */
    protected ImmersionBar createStatusBarConfig() {
        // 在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.7f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f);
        return mImmersionBar;
    }

    //网络监听
    private void registerNetWork() {
        // Kept in a field so onDestroy can unregister it; it is told about every
        // CONNECTIVITY_ACTION broadcast while the activity lives.
        receiver = new NetWorkChangeReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    /**
     * 建立订阅
     */
    public void addSubscribe(final Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer it was given, so the cast yields the caller's own
        // observer. Work runs on a new thread and results come back on the main thread, where the
        // observer updates views.
        BaseObserver baseObserver = (BaseObserver) observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        // Once onDestroy has disposed the composite, any observer added later is disposed at once
        // instead of being kept.
        compositeDisposable.add(baseObserver);
    }


    /**
     * 取消订阅
     */
    public void unsubscribe() {
        if (compositeDisposable != null) {
            // dispose rather than clear, so the composite cannot be reused after this call.
            compositeDisposable.dispose();
        }
    }

    /**
     * 通过Retrofit创建服务接口
     *
     * @param service:服用Retrofit的服务
     */
    public <T> T create(Class<T> service) {
        // Each call asks the shared RetrofitClient's Retrofit instance for a fresh service proxy.
        return RetrofitClient.getInstance().getRetrofit().create(service);
    }

    /**
     * 用于分离baseurl
     */
    public <T> T createAdd(Class<T> service) {
        // Same as create, but uses the Retrofit instance held by AddRetrofitClient.
        return AddRetrofitClient.getInstance().getRetrofit().create(service);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent and hands the resulting View to the View overload of
        // setContentView.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    public void goToActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        // Called right after startActivity so this slide replaces the default transition for this
        // launch.
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * 权限检测，缺少定位权限时提示并申请
     */
    private boolean checkPerssiomion() {
        // Checks all of Constants.needPermissions1 but requests only ACCESS_FINE_LOCATION, with
        // request code 1. The answer arrives later in onRequestPermissionsResult, so false means
        // not granted yet, not denied.
        if (!PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.location));
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
        return true;
    }


    /**
     * 跳转，可携带值跳转
     */
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        // A null bundle just leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    /**
     * 不带返回值的跳转
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before calling the receiver's own onDestroy, then nulls the field so a
        // repeated call skips this block.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver.onDestroy();
            receiver = null;
        }
        if (unbinder != null)
            unbinder.unbind();
        //解绑事件
        if (isRegisterEventBus()) {
            EventBusHelper.unregister(this);
        }

        // Passes this activity back to AppManager, pairing with addActivity in onCreate.
        AppManager.getAppManager().finishActivity(this);
        //解绑订阅
        unsubscribe();

        SoftInputUtils.hideSoftInput(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void showLoading() {
        if (!mContext.isFinishing()) {
        }
    }

    @Override
    public void hideLoading() {
        if (!mContext.isFinishing()) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any non-default fontScale calls getResources, which resets the configuration before the
        // superclass handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Example: with a system fontScale of 1.3 the whole configuration is replaced by defaults,
        // not only fontScale, so sp text renders as at scale 1.
        if (config.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

}
