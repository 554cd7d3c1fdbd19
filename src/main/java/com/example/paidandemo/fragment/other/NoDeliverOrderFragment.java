/*
 * Supplies the no_deliver_order_fragment layout to BaseFragment and leaves both of its setup hooks
 * empty.
 */
package com.example.paidandemo.fragment.other;

import android.view.View;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseFragment;

public class NoDeliverOrderFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.no_deliver_order_fragment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
