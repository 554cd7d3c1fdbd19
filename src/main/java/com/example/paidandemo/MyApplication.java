/*
 * Sets up process-wide state at application start: it installs multidex, stores the application
 * context in a static field, creates and registers the WeChat open API client, and registers again
 * whenever the matching broadcast arrives. A static initializer sets default header and footer
 * builders for every SmartRefreshLayout before any instance is created. onCreate starts Bugly
 * crash reporting only when the stored privacy flag is already false. The privacy dialog's OK
 * button writes that flag and starts Bugly itself. Static fields api, mContext and relgoin are
 * shared with the rest of the app.
 */
package com.example.paidandemo;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import com.example.paidandemo.activity.login.privat.WebViewActivity1;
import com.example.paidandemo.activity.login.privat.WebViewActivity2;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GetProcessNameUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MaterialHeader;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public class MyApplication extends Application {
    /**
     * WeChat client shared across the app. It stays null until onCreate assigns it, so code
     * reaching it earlier sees null.
     */
    public static  IWXAPI api;
    /**
     * Holds the application context, not an activity, so this static field keeps no activity
     * alive. getContext returns null before onCreate runs.
     */
    private static Context mContext;
    /**
     * Shared int exposed both directly and through getRelgoin and setRelgoin. This class only
     * stores it.
     */
    public static int relgoin;

    public static Context getContext() {
        return mContext;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The header can be dragged to twice its own height, and the content follows it
                // while pulling.
                layout.setEnableHeaderTranslationContent(true).setHeaderMaxDragRate(2f);//是否启用下拉Header背景跟随内容平移
                // Both spinner colours use the same ARGB value, so the spinner keeps one colour
                // throughout.
                return new MaterialHeader(context).setColorSchemeColors(Color.parseColor("#f5212121"), Color.parseColor("#f5212121")).setSize(20);//指定为Material风格Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不滿一頁時候開啟上拉加載功能
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(15f).setTextSizeTitle(10f);
            }
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here in attachBaseContext, before onCreate and before any
        // class from a secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so startPrivateView and buglyInit, both reached from this method, can
        // use mContext.
        mContext = getApplicationContext();
        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);

        // 将该app注册到微信
        api.registerApp(Constants.APP_ID);

        // Registers with WeChat again each time the WeChat app broadcasts its refresh action,
        // repeating the registration made just above.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(Constants.APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Reads the stored privacy flag to decide whether crash reporting starts on this launch.
        startPrivateView(mContext);
    }

    /**
     * 初始化bugly
     */
    private void buglyInit() {
        // Crash uploads come only from the main process, whose name equals the package name. A
        // null process name, when the name cannot be found, is also treated as the main process.
        String packageName = mContext.getPackageName();
        String processName = GetProcessNameUtil.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mContext);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setBuglyLogUpload(true);
        //添加自定义日志
        CrashReport.CrashHandleCallback callback = new CrashReport.CrashHandleCallback() {
            // Adds one appLog entry to each crash report that joins the error type and message
            // with five dashes. For example, type NullPointerException with message x gives
            // NullPointerException-----x.
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                          String errorMessage,
                                                          String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("appLog", errorType + "-----" + errorMessage);
                return map;
            }
            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType,
                                                           String errorType,
                                                           String errorMessage,
                                                           String errorStack) {
                // UTF-8 is always supported, so the catch only satisfies the checked exception
                // that getBytes(String) declares.
                try {
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        };
        strategy.setCrashHandleCallback(callback);

        // Writes a Bugly log line under Constants.TAG. With setBuglyLogUpload(true), such lines
        // are sent along with crash reports.
        BuglyLog.e(Constants.TAG, "自定义崩溃日志");
        // The third argument, true, turns on Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    public static int getRelgoin() {
        return relgoin;
    }

    public static void setRelgoin(int relgoin) {
        MyApplication.relgoin = relgoin;
    }


    public void startPrivateView(Context activity){
        // The flag defaults to true when nothing is stored, so on a first launch crash reporting
        // stays off until something writes false.
        SharedPreferences sp = activity.getSharedPreferences("privacy_policy", MODE_PRIVATE);
        boolean isPrivacyPolicy = sp.getBoolean("isPrivacyPolicy", true);
        // Bugly is only initialised once the privacy policy has been accepted
        if (!isPrivacyPolicy){
            buglyInit();
        }
    }

    /**
     * Shows R.layout.dialog_privacy in a non-cancelable dialog whose window background is
     * transparent, so only the layout's own background shows.
     */
    private void showPrivacyView(SharedPreferences sp, Context activity){
        Dialog dialog = new Dialog(activity) {

            private TextView textView;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // setContentView is called before show, and onCreate runs during show, so the ids
                // looked up below already resolve here.
                initListener();
            }

            private void initListener() {
                getWindow().findViewById(R.id.tv_registration_agreement).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, WebViewActivity2.class));
                    }
                });
                getWindow().findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, WebViewActivity1.class));
                    }
                });
                getWindow().findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Accepting writes false with a synchronous commit and then starts Bugly. Later
                // launches therefore start Bugly from startPrivateView without the dialog.
                getWindow().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putBoolean("isPrivacyPolicy", false);
                        edit.commit();
                        dismiss();
                        buglyInit();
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
        dialog.setContentView(R.layout.dialog_privacy);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps cannot close the dialog. The OK handler is the one that
        // calls dismiss.
        dialog.setCancelable(false);
        dialog.show();
    }
}
