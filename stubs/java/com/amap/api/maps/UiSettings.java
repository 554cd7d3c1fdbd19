// Stand-in for AMap (com.amap.api.maps): the map's gesture and logo settings.
package com.amap.api.maps;

/**
 * Only stored; in AMap these change gestures and logo placement.
 */
public class UiSettings {
    private int mLogoPosition;
    private boolean mTiltGesturesEnabled = true;
    private boolean mRotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setLogoPosition(int position) {
        mLogoPosition = position;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        mTiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGesturesEnabled = enabled;
    }
}
