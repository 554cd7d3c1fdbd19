// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth.gatewayauth): told when a custom layout of the sign-in page is inflated.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View mRootView;

    /** Called by the sign-in page with the inflated layout, before onViewCreated. */
    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    public abstract void onViewCreated(View view);
}
