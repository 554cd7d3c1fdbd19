/*
 * Fills an about screen. After the toolbar setup it sets the title and writes the app version into
 * tv_version with a v prefix, so a version name of 1.2.0 appears as 当前版本：v1.2.0.
 */
package com.example.paidandemo.activity.other;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.utils.VersionUtils;

/**
 * 关于我们：应用名和当前版本号。
 */
public class AboutMyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_my;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("关于我们");
        // The up arrow only finishes this activity; nothing is saved or returned to the caller.
        toolbar.setNavigationOnClickListener(v -> finish());

        ((TextView) findViewById(R.id.tv_version)).setText("当前版本：v" + VersionUtils.getAppVersionName(mContext));
    }
}
