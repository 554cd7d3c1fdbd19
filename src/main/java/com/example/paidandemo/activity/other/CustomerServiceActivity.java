/*
 * Hosts the customer-service list. initView sets up a back-enabled toolbar titled 客户服务, then puts
 * a CustomerServiceListFragment created with the argument "1" into fl_container.
 */
package com.example.paidandemo.activity.other;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.fragment.other.CustomerServiceListFragment;

/**
 * 客户服务：工具栏下放 CustomerServiceListFragment。
 */
public class CustomerServiceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("客户服务");
        toolbar.setNavigationOnClickListener(v -> finish());

        // replace, not add, removes whatever fragment already sits in fl_container, so running
        // this again does not stack two lists.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, CustomerServiceListFragment.newInstance("1"))
                .commit();
    }
}
