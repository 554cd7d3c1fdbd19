/*
 * Reuses the privacy page screen and overrides only its title and URL, so the registration
 * agreement loads in the same WebView setup.
 */
package com.example.paidandemo.activity.login.privat;

import com.example.paidandemo.httpconfig.Constants;

/**
 * 注册协议（用户协议）页面，与隐私协议页面只差标题和地址。
 */
public class WebViewActivity2 extends WebViewActivity1 {

    @Override
    protected String getPageTitle() {
        return "注册协议";
    }

    @Override
    protected String getPageUrl() {
        return Constants.IP7 + "/user.html";
    }
}
