// Stand-in for AMap (com.amap.api): where this device is, read from a setting (SharedPreferences "amap_stand_in", else system property "amap.<key>", else Zhengzhou).
package com.amap.api.location;

import android.content.Context;

public final class DeviceLocationSetting {
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String DISTRICT = "district";

    private DeviceLocationSetting() {
    }

    public static String get(Context context, String key) {
        String value = context.getApplicationContext()
                .getSharedPreferences("amap_stand_in", Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            value = System.getProperty("amap." + key);
        }
        return value != null ? value : defaultOf(key);
    }

    private static String defaultOf(String key) {
        switch (key) {
            case LAT:
                return "34.7466";
            case LNG:
                return "113.6253";
            case PROVINCE:
                return "河南省";
            case CITY:
                return "郑州市";
            case DISTRICT:
                return "金水区";
            default:
                return "";
        }
    }
}
