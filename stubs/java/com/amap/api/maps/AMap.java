// Stand-in for AMap (com.amap.api.maps): the map's state (camera, markers, location layer, settings); nothing is drawn.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    /** The map opens on Beijing, at city zoom. */
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnMyLocationChangeListener mMyLocationListener;
    private OnCameraChangeListener mCameraListener;
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private boolean mMyLocationEnabled;
    private boolean mCameraReportPending;

    /** Tells the camera listener where the camera came to rest, once per burst of moves. */
    private final Runnable mReportCamera = new Runnable() {
        @Override
        public void run() {
            mCameraReportPending = false;
            if (mCameraListener != null) {
                mCameraListener.onCameraChange(mCamera);
                mCameraListener.onCameraChangeFinish(mCamera);
            }
        }
    };

    /** The location layer locates once (MyLocationStyle.LOCATION_TYPE_SHOW). */
    private final Runnable mLocateOnce = new Runnable() {
        @Override
        public void run() {
            AMapLocation fix = AMapLocationClient.getDeviceLocation(mContext, false);
            if (mMyLocationEnabled && fix.getErrorCode() == 0 && mMyLocationListener != null) {
                mMyLocationListener.onMyLocationChange(fix);
            }
        }
    };

    AMap(Context context) {
        mContext = context;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mMyLocationListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraListener = listener;
    }

    /** Moves at once; the listener hears of it on the main thread after this call. */
    public void moveCamera(CameraUpdate update) {
        mCamera = update.applyTo(mCamera);
        if (!mCameraReportPending) {
            mCameraReportPending = true;
            mHandler.post(mReportCamera);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * The style is only stored and never read: whatever its type, enabling the layer locates once
     * and draws nothing, while AMap's layer behaves as the style's type sets.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !mMyLocationEnabled) {
            mHandler.post(mLocateOnce);
        }
        mMyLocationEnabled = enabled;
    }

    /** Called by MapView.onDestroy: no more callbacks. */
    void destroy() {
        mHandler.removeCallbacks(mReportCamera);
        mHandler.removeCallbacks(mLocateOnce);
        mCameraListener = null;
        mMyLocationListener = null;
        mMarkers.clear();
    }
}
