// Stand-in for SmartRefreshLayout 1.x: a footer view that SmartRefreshLayout shows below its content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** How far the footer is pulled out: 1 is its own height, where a release loads more. */
    void onMoving(float percent);

    void onLoading(boolean loading);

    boolean setNoMoreData(boolean noMoreData);
}
