package com.example.paidandemo.activity.old;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.utils.EventBusHelper;

/**
 * Dispatches order "bean" again (status 待重派). It shows the order; 再次派单 posts "again", on
 * which the order lists reload, and closes. No service method re-dispatches an order, and the
 * list that opens this screen sends none of its own requests either.
 */
public class AgainPaidaiActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_again_paidai;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("再次派单");
        toolbar.setNavigationOnClickListener(v -> finish());

        MyOrderListBean.ListBean bean = (MyOrderListBean.ListBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            ((TextView) findViewById(R.id.tv_again_order)).setText(OrderDetailsActivity.describe(bean));
        }
        findViewById(R.id.tv_again_sure).setOnClickListener(v -> {
            EventBusHelper.post("again");
            finish();
        });
    }
}
