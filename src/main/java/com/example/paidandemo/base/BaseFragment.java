/*
 * Abstract base for fragments. Inside the final onCreateView it inflates getLayoutResId, binds
 * ButterKnife to the view, optionally registers with EventBus, then calls initView with the view
 * and initData, in that order. The host is cast to BaseActivity in onAttach, EventBus registration
 * is undone in onDetach and the binding in onDestroy.
 */
package com.example.paidandemo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.paidandemo.R;
import com.example.paidandemo.utils.EventBusHelper;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Each fragment holds the activity it is attached to.
     */
    protected BaseActivity mContext;
    private Unbinder bind;
    private ImmersionBar mImmersionBar;

    public BaseFragment() {
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(View view);

    protected abstract void initData();


    protected boolean isRegisterEventBus() {
        return false;
    }

    protected boolean isSetting() {
        return true;
    }

    /**
     * Uses white1 for the navigation bar, where BaseActivity uses white.
     */
    protected ImmersionBar createStatusBarConfig() {
        this.mImmersionBar = ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.7F).navigationBarColor(R.color.white1).navigationBarDarkIcon(true, 0.7F);
        return this.mImmersionBar;
    }

    private void initStatusBar() {
        if (this.isSetting()) {
            this.createStatusBarConfig().init();
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // Every fragment built on this class must be hosted by a BaseActivity; any other host
        // throws ClassCastException here.
        mContext = (BaseActivity) context;
    }

    /**
     * Final, so subclasses supply the layout and hooks but cannot skip binding or registration.
     */
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutResId(), container, false);
        this.bind = ButterKnife.bind(this, view);
        if (this.isRegisterEventBus()) {
            EventBusHelper.register(this);
        }

        this.initView(view);
        this.initData();
        return view;
    }

    public void onDetach() {
        super.onDetach();
        if (this.isRegisterEventBus()) {
            EventBusHelper.unregister(this);
        }

    }

    public void onDestroy() {
        super.onDestroy();
        // bind is set only in onCreateView, so this relies on the view having been created.
        this.bind.unbind();
    }

    public void onResume() {
        super.onResume();
    }
}
