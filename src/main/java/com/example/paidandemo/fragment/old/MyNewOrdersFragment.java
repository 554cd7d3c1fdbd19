/*
 * Shows orders in four swipeable tabs under a MagicIndicator title bar. initView fills the title
 * list, picks one of two order-list fragment kinds by the stored "type" preference, and creates
 * four of them with different status arguments. It then connects the navigator, the ViewPager
 * adapter and the indicator, and finally may jump to a tab requested by a one-shot preference key.
 * The titles and fragments lists are parallel: position i in each describes the same page, the
 * navigator counts titles, and the adapter receives both lists.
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
import com.example.paidandemo.fragment.other.NoDeliverOrderFragment;
import com.example.paidandemo.fragment.other.NoGetOrderFragment;
import com.example.paidandemo.fragment.other.NoPayOrderFragment;
import com.example.paidandemo.utils.SPUtils;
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

/**
 * 我的订单
 */
public class MyNewOrdersFragment extends BaseFragment {
    /**
     * Created in initView before its adapter and pivot are set and before it is attached to
     * magicIndicator.
     */
    CommonNavigator commonNavigator;
    /**
     * Filled in from the magicIndicator id by MyNewOrdersFragment_ViewBinding and nulled by its
     * unbind.
     */
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ImmersionBar mImmersionBar;
    private NoPayOrderFragment noPayOrderFragment;
    private NoDeliverOrderFragment noDeliverOrderFragment;
    private NoGetOrderFragment noGetOrderFragment;
    private FinishOrderFragment finishOrderFragment;
    /**
     * Page list handed to the pager adapter; its order must match titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_orders;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        commonNavigator = new CommonNavigator(mContext);
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待发货");
        // Only a stored type of "1" selects MyCompanyOrderFragment pages; any other value selects
        // MyTeamOrderFragment pages. The two kinds receive different argument strings at the same
        // positions; for example, the second tab gets "10" for company pages and "20" for team
        // pages.
        if(SPUtils.get(mContext,"type","").equals("1")){
            fragments.add(MyCompanyOrderFragment.newInstance("0"));
            fragments.add(MyCompanyOrderFragment.newInstance("10"));
            fragments.add(MyCompanyOrderFragment.newInstance("20"));
            fragments.add(MyCompanyOrderFragment.newInstance("30"));
        }

        else {
            fragments.add(MyTeamOrderFragment.newInstance("0"));
            fragments.add(MyTeamOrderFragment.newInstance("20"));
            fragments.add(MyTeamOrderFragment.newInstance("30"));
            fragments.add(MyTeamOrderFragment.newInstance("35"));
        }

        // Adjust mode spreads the titles across the bar's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list; with the four titles added above this returns 4.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme));
                // index is final so the listener can capture it. Tapping title i moves the pager
                // to page i, which relies on titles and fragments sharing the same order.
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
        commonNavigator.setScrollPivotX(0.65F);
        magicIndicator.setNavigator(commonNavigator);
        // With four fragments the limit is 4, more than the three other pages, so every tab stays
        // created while the user swipes instead of being rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        // Links pager scroll events to the indicator so the highlighted title follows swipes;
        // title taps work the other way, through the click listener above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // One-shot start-tab request: the first key present wins. For example, if only to_orders_3
        // is set, the pager goes to item 2 and that key is removed, so a later initView does not
        // jump again. Any later keys stay stored. If no key is present, the pager stays on its
        // first page.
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
            viewPager.setCurrentItem(3);
            SPUtils.remove(mContext, "to_orders_4");
        }
    }


}
