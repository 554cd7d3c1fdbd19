// Stand-in for AMap (com.amap.api.maps): how the map's own location layer behaves and looks.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate once, without moving the camera. */
    public static final int LOCATION_TYPE_SHOW = 0;

    private int mType = LOCATION_TYPE_SHOW;
    private boolean mShowMyLocation = true;
    private BitmapDescriptor mIcon;
    private int mStrokeColor;
    private int mRadiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        mShowMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }
}
