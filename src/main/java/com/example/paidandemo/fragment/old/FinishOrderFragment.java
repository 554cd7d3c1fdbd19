/*
 * Fragment that only supplies the finish_order_fragment layout; its initView and initData are
 * empty, so the layout shows as it is.
 */
package com.example.paidandemo.fragment.old;

import android.view.View;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseFragment;

public class FinishOrderFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.finish_order_fragment;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }

}
