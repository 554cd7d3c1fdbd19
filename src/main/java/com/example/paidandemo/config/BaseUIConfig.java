/*
 * Base for setting up the one-tap login authorization page. The constructor stores the activity,
 * its application context and the auth helper for subclasses, and init picks the subclass.
 * configAuthPage then registers the page's look on the helper, and onResume is a no-op hook the
 * host can call.
 */
package com.example.paidandemo.config;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 一键登录授权页配置的基类。子类在 configAuthPage 里向 mAuthHelper 登记授权页的样式和自定义控件。
 */
public abstract class BaseUIConfig {
    protected Activity mActivity;
    protected Context mContext;
    protected PhoneNumberAuthHelper mAuthHelper;

    /**
     * Throws NullPointerException if activity is null.
     */
    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * 按样式类型取配置。只做了全屏自定义布局这一种，所以每个类型（包括未传 "theme" 时的 -1）都用
     * CustomXmlConfig。
     */
    public static BaseUIConfig init(int uiType, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new CustomXmlConfig(activity, authHelper);
    }

    /**
     * 配置授权页
     */
    public abstract void configAuthPage();

    /**
     * 宿主页面 onResume 时调用；全屏样式无需处理。
     */
    public void onResume() {
    }
}
