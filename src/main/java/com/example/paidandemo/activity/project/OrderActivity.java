/*
 * Shows an order screen with a toolbar whose back arrow finishes the activity, and four
 * OrderFragment pages in a ViewPager with a tab strip above them. initView sets up the toolbar,
 * creates the CommonNavigator and then calls httpData. httpData fills the fragment and title lists
 * in matching order, attaches the pager adapter and builds tab titles and the underline indicator
 * from the same titles list. It then links the indicator to the pager, so a swipe moves the tab
 * highlight and a tab tap changes the page.
 */
package com.example.paidandemo.activity.project;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.SimpleFragmentPagerAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.fragment.project.OrderFragment;
import com.example.paidandemo.view.indicator.ScaleTransitionPagerTitleView;
import com.gyf.immersionbar.ImmersionBar;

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

public class OrderActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // This layout must contain magicIndicator, viewPager, toolbar_title and toolbar, because
        // the binding class requires all four.
        return R.layout.activity_mefabu;
    }

    /**
     * Created in initView before httpData, which gives it its adapter and attaches it to
     * magicIndicator.
     */
    CommonNavigator commonNavigator;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * fragments and titles are paired by index: fragment "1" goes with the first title, and so on
     * through "4".
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String orderType="0";
    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).init();
        setSupportActionBar(toolbar);
        toolbarTitle.setText("订单");
        // Replaces the "0" default; getStringExtra returns null when the launching intent carries
        // no such extra.
        orderType = getIntent().getStringExtra("orderType");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        commonNavigator = new CommonNavigator(mContext);
        httpData();
    }




    private void httpData() {
        fragments.add(OrderFragment.newInstance("1"));
        fragments.add(OrderFragment.newInstance("2"));
        fragments.add(OrderFragment.newInstance("3"));
        fragments.add(OrderFragment.newInstance("4"));
        titles.add("待开工");
        titles.add("进行中");
        titles.add("待结算");
        titles.add("已完成");
        // The limit counts pages kept on each side of the current one; with 4 pages a limit of 4
        // keeps all three other fragments alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Yields 4 here, matching the four fragments, so each tab index is also a valid
                // pager position.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so tapping the third tab selects pager
                        // position 2.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of following
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px turns dp into pixels for the screen density; at density 3 the line is 6
                // px high and 150 px wide.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setColors(getResources().getColor(R.color.theme));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator; it runs after
        // setNavigator so that the navigator exists to receive them.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
