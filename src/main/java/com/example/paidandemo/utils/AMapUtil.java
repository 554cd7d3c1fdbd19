package com.example.paidandemo.utils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;

public class AMapUtil {

    /**
     * Sets the home map's look: a flat, north-up map that the user can pan and zoom but not
     * tilt or turn, with AMap's logo at the bottom centre.
     */
    public static void setCustomMap(Context context, AMap aMap) {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setLogoPosition(1);
    }
}
