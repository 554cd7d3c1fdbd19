// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth.gatewayauth): this phone has no carrier gateway, so every token request fails as such a phone's would.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuthHelper";
    private static final String CODE_NO_SIM = "600007";
    private static final String CODE_NO_MOBILE_NETWORK = "600008";
    private static final String CODE_GET_TOKEN_FAIL = "600011";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter mReporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> mXmlConfigs = new ArrayList<>();
    private final Map<String, AuthRegisterViewConfig> mViewConfigs = new LinkedHashMap<>();
    private Context mContext;
    private TokenResultListener mListener;
    private String mSdkInfo;
    private AuthUIConfig mUIConfig;

    private PhoneNumberAuthHelper() {
    }

    /** One helper per process; each call takes the given listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mContext = context.getApplicationContext();
        sInstance.mListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String sdkInfo) {
        mSdkInfo = sdkInfo;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        mXmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        mXmlConfigs.clear();
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        mViewConfigs.put(viewId, config);
    }

    public void removeAuthRegisterViewConfig() {
        mViewConfigs.clear();
    }

    /**
     * Would show the sign-in page. Without a carrier the page is never shown: the listener's
     * onTokenFailed gets the reason, on the main thread, after this call returns.
     */
    public void getLoginToken(Context context, int timeout) {
        final TokenRet ret = checkEnvironment();
        if (mReporter.isLoggerEnable()) {
            Log.d(TAG, "getLoginToken: " + ret.toJsonString());
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener listener = mListener;
                if (listener != null) {
                    listener.onTokenFailed(ret.toJsonString());
                }
            }
        });
    }

    /** Closes the sign-in page; it is never open here. */
    public void quitLoginPage() {
    }

    private TokenRet checkEnvironment() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return new TokenRet(CODE_NO_SIM, "未检测到sim卡", null);
        }
        boolean dataOn = false;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                dataOn = tm.isDataEnabled();
            } catch (SecurityException e) {
                dataOn = false;
            }
        }
        if (!dataOn) {
            return new TokenRet(CODE_NO_MOBILE_NETWORK, "蜂窝网络未开启", null);
        }
        return new TokenRet(CODE_GET_TOKEN_FAIL, "获取token失败", null);
    }
}
