/*
 * Lands the user on a payment-success screen. initView titles the toolbar 支付成功 and wires the up
 * arrow to finish. Each of the two text buttons passes a target class to goToActivity and then
 * finishes this screen.
 */
package com.example.paidandemo.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.me.PayOrderActivity;
import com.example.paidandemo.base.BaseActivity;

/**
 * Shown after an order has been paid (SureOrderActivity, PaymentActivity). It offers the order
 * list or the home screen, and closes itself either way.
 */
public class SureOrderOverActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_order_over;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar has run, so
        // these two calls must stay below it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("支付成功");
        toolbar.setNavigationOnClickListener(v -> finish());

        findViewById(R.id.tv_see_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish() right after requesting the next screen removes this page from
                // the back stack, so Back from the order list or home does not return to it.
                goToActivity(PayOrderActivity.class);
                finish();
            }
        });
        findViewById(R.id.tv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(MainActivity.class);
                finish();
            }
        });
    }
}
