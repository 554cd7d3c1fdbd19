// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth.gatewayauth): with a SIM and mobile data on it shows the sign-in page (a full-screen Dialog built from the registered layouts and views); there is no carrier gateway, so every token request fails as such a phone's would.
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
    private static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    private static final String CODE_USER_CANCEL = "700000";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter mReporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> mXmlConfigs = new ArrayList<>();
    private final Map<String, AuthRegisterViewConfig> mViewConfigs = new LinkedHashMap<>();
    private Context mContext;
    private TokenResultListener mListener;
    private String mSdkInfo;
    private AuthUIConfig mUIConfig;
    private Dialog mPage;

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

    /**
     * The key is stored but never checked in this stub, so any string is accepted here; the real
     * SDK validates the key and fails token requests made with a bad one.
     */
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
     * Without a SIM or mobile data the listener's onTokenFailed gets the reason; otherwise the
     * sign-in page is shown over the given activity and onTokenSuccess gets 600001. Either comes on
     * the main thread, after this call returns.
     */
    public void getLoginToken(final Context context, int timeout) {
        // The timeout argument is ignored in this stub, because the result is posted at once; the
        // real SDK uses it as the time limit for the request.
        final TokenRet ret = checkEnvironment();
        if (mReporter.isLoggerEnable()) {
            Log.d(TAG, "getLoginToken: " + ret.toJsonString());
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (CODE_GET_TOKEN_FAIL.equals(ret.getCode())) {
                    showPage(context);
                    TokenResultListener listener = mListener;
                    if (listener != null) {
                        listener.onTokenSuccess(new TokenRet(CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null).toJsonString());
                    }
                    return;
                }
                fail(ret);
            }
        });
    }

    /** Closes the sign-in page if it is open. */
    public void quitLoginPage() {
        if (mPage != null) {
            mPage.dismiss();
            mPage = null;
        }
    }

    private void fail(TokenRet ret) {
        TokenResultListener listener = mListener;
        if (listener != null) {
            listener.onTokenFailed(ret.toJsonString());
        }
    }

    /**
     * The page: the registered views in the number area, the one-tap button, and each registered
     * layout laid over all of it. The button answers a failed token (no carrier gateway here);
     * back answers the user's cancel.
     */
    private void showPage(final Context context) {
        quitLoginPage();
        FrameLayout root = new FrameLayout(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout number = new RelativeLayout(context);
        for (final AuthRegisterViewConfig config : mViewConfigs.values()) {
            View view = config.getView();
            if (config.getCustomInterface() != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        config.getCustomInterface().onClick(context);
                    }
                });
            }
            number.addView(view);
        }
        body.addView(number);
        Button login = new Button(context);
        String text = mUIConfig == null ? null : (String) mUIConfig.get("logBtnText");
        login.setText(text == null ? "本机号码一键登录" : text);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fail(new TokenRet(CODE_GET_TOKEN_FAIL, "获取token失败", null));
            }
        });
        body.addView(login);
        root.addView(body);
        for (AuthRegisterXmlConfig config : mXmlConfigs) {
            View layout = LayoutInflater.from(context).inflate(config.getLayoutId(), root, false);
            root.addView(layout);
            config.getDelegate().setRootView(layout);
            config.getDelegate().onViewCreated(layout);
        }
        mPage = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        mPage.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPage.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mPage = null;
                fail(new TokenRet(CODE_USER_CANCEL, "用户取消登录", null));
            }
        });
        mPage.show();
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
