/*
 * Supplies the no_pay_order_fragment layout to BaseFragment and binds the view with id rv_nopay.
 */
package com.example.paidandemo.fragment.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseFragment;

/**
 * 未支付
 */
public class NoPayOrderFragment extends BaseFragment{
    /**
     * NoPayOrderFragment_ViewBinding assigns this field from the view with id rv_nopay.
     */
    @BindView(R.id.rv_nopay)
    RecyclerView rvNopay;

    @Override
    protected int getLayoutResId() {
        return R.layout.no_pay_order_fragment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
