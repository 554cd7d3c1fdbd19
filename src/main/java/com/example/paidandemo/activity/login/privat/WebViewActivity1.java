/*
 * Shows a web page under a toolbar. The title and the address come from two overridable methods,
 * so a subclass can show a different page by overriding only those two. Back moves through the
 * page's own history before it closes the screen, and the WebView is destroyed together with the
 * activity.
 */
package com.example.paidandemo.activity.login.privat;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.httpconfig.Constants;

/**
 * 隐私协议页面
 */
public class WebViewActivity1 extends BaseActivity {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_web;
    }

    /**
     * 标题
     */
    protected String getPageTitle() {
        return "隐私协议";
    }

    /**
     * 协议页面地址
     */
    protected String getPageUrl() {
        return Constants.IP7 + "/privacy.html";
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title and the URL below both come from the hooks, so the layout and WebView setup
        // are shared with subclasses.
        toolbarTitle.setText(getPageTitle());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = findViewById(R.id.web_view);
        // Links inside the page open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getPageUrl());
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through pages reached by links. Only on the first page does it
        // close the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // webView is null if initView never ran. Destroying it before super frees the page along
        // with the screen.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
