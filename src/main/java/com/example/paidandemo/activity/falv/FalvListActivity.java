/*
 * Shows the legal services list under a toolbar, loading nothing itself: it places a product list
 * fragment in its container and passes it only the fixed product type.
 */
package com.example.paidandemo.activity.falv;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.fragment.insurance.BaoxianListFragment;

/**
 * 法律服务列表：放 BaoxianListFragment（findInsureList(type) + FaLvListAdapter，点开进详情），
 * type 为法律服务的产品类型。
 */
public class FalvListActivity extends BaseActivity {

    /**
     * 法律服务在 findInsureList(type) 里的产品类型
     */
    private static final String TYPE_FALV = "3";

    @Override
    public int getLayoutId() {
        return R.layout.activity_falv_list;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("法律服务");
        toolbar.setNavigationOnClickListener(v -> finish());

        // replace removes any fragment already in fl_container, such as one the fragment manager
        // restored after recreation, so only one list is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, BaoxianListFragment.newInstance(TYPE_FALV))
                .commit();
    }
}
