package com.example.paidandemo.activity.information;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.InformationListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.bean.ListInformation;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业资讯列表（InformationListAdapter）。服务接口里没有取资讯列表的方法，列表保持为空，显示空状态。
 */
public class InformationListActivity extends BaseActivity {

    private final List<ListInformation.Information> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_list;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("行业资讯");
        toolbar.setNavigationOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 1), 0, 0, getResources().getColor(R.color.gray1)));
        recyclerView.setAdapter(new InformationListAdapter(R.layout.item_information_list, mList));
        MultiStateUtils.toEmpty((MultiStateView) findViewById(R.id.stateView));
    }
}
