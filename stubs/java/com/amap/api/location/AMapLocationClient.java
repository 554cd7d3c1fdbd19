// Stand-in for AMap (com.amap.api.location): reports this device's fix (DeviceLocationSetting) to its listener on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public class AMapLocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            AMapLocation fix = getDeviceLocation(mContext, mOption.isNeedAddress());
            if (mOption.isOnceLocation()) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, mOption.getInterval());
            }
            if (mListener != null) {
                mListener.onLocationChanged(fix);
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /** One fix, or one per interval until onDestroy when the option is not one-shot. */
    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mStarted = true;
        mHandler.post(mLocate);
    }

    public void onDestroy() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
        mListener = null;
    }

    /** This device's fix now; error code 12 and no position without a location permission. */
    public static AMapLocation getDeviceLocation(Context context, boolean withAddress) {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setTime(System.currentTimeMillis());
        // Here the fix fails only for a missing location permission; AMap can also fail for other
        // reasons, such as no network or no positioning source.
        if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return fix;
        }
        fix.setLatitude(Double.parseDouble(DeviceLocationSetting.get(context, DeviceLocationSetting.LAT)));
        fix.setLongitude(Double.parseDouble(DeviceLocationSetting.get(context, DeviceLocationSetting.LNG)));
        // The accuracy is always 30 metres here, while AMap reports each real fix's own accuracy.
        fix.setAccuracy(30f);
        if (withAddress) {
            fix.setProvince(DeviceLocationSetting.get(context, DeviceLocationSetting.PROVINCE));
            fix.setCity(DeviceLocationSetting.get(context, DeviceLocationSetting.CITY));
            fix.setDistrict(DeviceLocationSetting.get(context, DeviceLocationSetting.DISTRICT));
        }
        return fix;
    }

    private static boolean granted(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
