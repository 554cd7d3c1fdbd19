/*
 * Hosts a tabbed pager of order lists whose tab titles and child pages depend on the stored "type"
 * preference. For "1" it builds seven titles and seven MyCompanyOrderFragment pages; for any other
 * value it builds six titles and six MyTeamOrderFragment pages, and each child gets a status code.
 * A MagicIndicator strip built from a CommonNavigator shows the titles, and ViewPagerHelper ties
 * the strip to the ViewPager so swipes and tab taps stay in step. If a one-shot "to_orders_N"
 * preference is present, it picks the starting tab and is removed once used.
 */
package com.example.paidandemo.fragment.old;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.SimpleFragmentPagerAdapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.utils.SPUtils;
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

public class MyOrdersFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * These are parallel lists that the pager adapter receives together, so title i labels page i;
     * initView adds the same number of entries to each for either type.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    CommonNavigator commonNavigator;

    private boolean isone;

    /**
     * Both lists start empty here and are filled only in initView.
     */
    public MyOrdersFragment() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        isone = true;
    }

    /**
     * Passes to the no-arg overload, which does all setup on the already bound views.
     */
    @Override
    protected void initView(View view) {
        initView();
    }

    private void initView() {
        // The navigator is created first and gets its adapter below, before it is attached to the
        // indicator.
        commonNavigator = new CommonNavigator(mContext);
        titles.add("待接单");
        // The extra title is added only for type "1", which matches the extra company page below,
        // so titles and fragments stay the same size (7 and 7, or 6 and 6).
        if (SPUtils.get(mContext, "type", "").equals("1")) {
            titles.add("待重派");
        }
        titles.add("待完成");
        titles.add("待付首款");
        titles.add("待付尾款");
        titles.add("已完成");
        titles.add("已评论");

        // Each child gets a status code string as its type argument; MyTeamOrderFragment, for
        // example, sends it as the "status" field of its list request.
        if (SPUtils.get(mContext, "type", "").equals("1")) {
            fragments.add(MyCompanyOrderFragment.newInstance("0"));
            fragments.add(MyCompanyOrderFragment.newInstance("10"));
            fragments.add(MyCompanyOrderFragment.newInstance("20"));
            fragments.add(MyCompanyOrderFragment.newInstance("30"));
            fragments.add(MyCompanyOrderFragment.newInstance("35"));
            fragments.add(MyCompanyOrderFragment.newInstance("40"));
            fragments.add(MyCompanyOrderFragment.newInstance("50"));
        } else {
            fragments.add(MyTeamOrderFragment.newInstance("0"));
            fragments.add(MyTeamOrderFragment.newInstance("20"));
            fragments.add(MyTeamOrderFragment.newInstance("30"));
            fragments.add(MyTeamOrderFragment.newInstance("35"));
            fragments.add(MyTeamOrderFragment.newInstance("40"));
            fragments.add(MyTeamOrderFragment.newInstance("50"));
        }


        // Adjust mode makes the navigator share its width among the titles instead of scrolling
        // them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check is defensive only, because the constructor always sets titles.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title view keeps its own index, so a tap moves the pager to that page, and
                // the pager's selection then flows back to the strip through the binding below.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(10);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.theme));
                return indicator;
            }
        });
        // The limit equals the page count, so each page's view stays alive once it is created and
        // switching tabs does not rebuild the lists.
        viewPager.setOffscreenPageLimit(fragments.size());
        // 将fragment集合传给fragment适配器
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Binding forwards the pager's scroll and selection to the indicator, which needs its
        // navigator already set. It comes before the starting tab is chosen, so the
        // indicator follows that choice too.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Only the first matching key is used, and it is then removed so the jump happens once.
        // Key 1 selects page 0, key 2 page 1, key 3 page 2 and key 4 page 4; with no key present
        // the pager stays on page 0.
        if (SPUtils.contains(mContext, "to_orders_1")) {
            viewPager.setCurrentItem(0);
            SPUtils.remove(mContext, "to_orders_1");
        } else if (SPUtils.contains(mContext, "to_orders_2")) {
            viewPager.setCurrentItem(1);
            SPUtils.remove(mContext, "to_orders_2");
        } else if (SPUtils.contains(mContext, "to_orders_3")) {
            viewPager.setCurrentItem(2);
            SPUtils.remove(mContext, "to_orders_3");
        } else if (SPUtils.contains(mContext, "to_orders_4")) {
            viewPager.setCurrentItem(4);
            SPUtils.remove(mContext, "to_orders_4");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_orders;
    }

    /**
     * Nothing is loaded at this level; each child page loads its own list.
     */
    @Override
    protected void initData() {
    }


}
