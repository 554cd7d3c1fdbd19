/*
 * Pages a list of ready-made views. Each view serves as its own page key: it is added on
 * instantiate and removed on destroy. The list is kept, so the same view objects are reused.
 */
package com.example.paidandemo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页适配器：每一页是一个已经加载好的 View。
 */
public class WizardAdapter extends PagerAdapter {
    private List<View> viewList;

    public WizardAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so plain identity matches them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        // Adds the stored view as it is; it must not already have a parent, or addView throws.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the view but keeps it in the list, so coming back to the page reuses it with
        // its state.
        container.removeView((View) object);
    }
}
