/*
 * Shows the user's posts in three tabs. Each tab is a different list fragment built with its own
 * type string; a ViewPager pages them and a TabLayout labels them.
 */
package com.example.paidandemo.activity.me;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.SimpleFragmentPagerAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.fragment.me.PublishListFragment;
import com.example.paidandemo.fragment.me.RecruitmentListFragment;
import com.example.paidandemo.fragment.me.RoadworkListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布：便民信息、招聘信息、我的工地三个标签页，各由一个列表 Fragment 显示。
 */
public class PublishActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("我的发布");
        toolbar.setNavigationOnClickListener(view -> finish());

        // Fragments and titles are matched by position.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Each fragment gets its own type: "1" for the convenience list, "2" for recruitment, "3"
        // for the work-site list.
        fragments.add(PublishListFragment.newInstance("1"));
        fragments.add(RecruitmentListFragment.newInstance("2"));
        fragments.add(RoadworkListFragment.newInstance("3"));
        titles.add("便民信息");
        titles.add("招聘信息");
        titles.add("我的工地");
        ViewPager viewPager = findViewById(R.id.viewPager);
        // All three pages stay in memory, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager creates the tabs from the adapter's page titles and keeps the tab
        // selection in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }
}
