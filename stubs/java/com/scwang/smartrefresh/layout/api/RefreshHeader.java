// Stand-in for SmartRefreshLayout 1.x: a header view that SmartRefreshLayout shows above its content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** How far the header is pulled out: 1 is its own height, where a release refreshes. */
    void onMoving(float percent);

    void onRefreshing(boolean refreshing);
}
