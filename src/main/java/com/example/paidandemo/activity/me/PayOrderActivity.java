/*
 * Builds four order tabs by pairing a fixed list of titles with PayOrderFragments created in the
 * same order, and shows them in a ViewPager. A MagicIndicator CommonNavigator draws the tab strip
 * from the same titles field. Tapping a title switches the pager, and ViewPagerHelper keeps the
 * strip in step with swipes. Both the pager adapter and the navigator adapter read that one titles
 * list, so their tab counts always match.
 */
package com.example.paidandemo.activity.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.SimpleFragmentPagerAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.fragment.order.PayOrderFragment;
import com.example.paidandemo.view.indicator.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * My market and insurance orders, one PayOrderFragment tab per state: "1" to pay, "2" to ship,
 * "3" to receive, "4" completed. The first tab shows first.
 */
public class PayOrderActivity extends BaseActivity {

    /**
     * Filled once in initView. This list and titles grow together, one entry per tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        MagicIndicator magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewPager);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("我的订单");
        toolbar.setNavigationOnClickListener(v -> finish());

        // Index i of titles and fragments describe the same tab; the titles match the ones
        // PayOrderFragment gives its types.
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        // The loop starts at 1, so the tab at index i gets type i + 1. Index 0 ("待付款") gets "1"
        // and index 3 ("已完成") gets "4". Adding a fifth title would create a fragment with "5" with
        // no other change here.
        for (int i = 1; i <= titles.size(); i++) {
            fragments.add(PayOrderFragment.newInstance(String.valueOf(i)));
        }
        // Keeps all four fragments alive, so none is torn down when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the width of the strip instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This is the same list the pager adapter uses, so the strip and the pages have
                // the same number of entries.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(14);
                titleView.setNormalColor(getResources().getColor(R.color.black1));
                titleView.setSelectedColor(getResources().getColor(R.color.theme));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final and captured by this listener, so each title opens its
                        // own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setColors(getResources().getColor(R.color.theme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind passes the pager's scroll and selection events to the strip, so swiping moves the
        // indicator too.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
