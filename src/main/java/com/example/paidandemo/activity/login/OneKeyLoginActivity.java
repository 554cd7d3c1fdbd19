/*
 * Runs the app's start-up login screen. onCreate saves the app version, fetches a version number
 * from the server and updates a first-run flag in preferences. If a uid is already saved it goes
 * straight to MainActivity; otherwise it builds the phone-number authentication SDK around one
 * TokenResultListener, configures the auth page and requests a login token. A token from that
 * listener is exchanged with the server through httpLogin, and that call saves the session and
 * opens MainActivity. Failures switch to LoginActivity. The listener is detached while a login
 * request is in flight and reattached if that request fails.
 */
package com.example.paidandemo.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.bean.VersionBean;
import com.example.paidandemo.config.BaseUIConfig;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.permission.PermissionsManager;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ExecutorManager;
import com.example.paidandemo.utils.MockRequest;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.utils.VersionUtils;
import com.kennyc.view.MultiStateView;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.HashMap;
import java.util.Map;

public class OneKeyLoginActivity extends BaseActivity {
    private static final String TAG = OneKeyLoginActivity.class.getSimpleName();
    /**
     * Fetched again in oneKeyLogin with the same listener, so both instances report to
     * mTokenResultListener.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private TextView mTvResult;
    /**
     * Theme index read from the "theme" intent extra, or -1 when the extra is absent; handed to
     * BaseUIConfig.init.
     */
    private int mUIType;
    /**
     * Set only on the not-logged-in branch of onCreate; onResume relies on it.
     */
    private BaseUIConfig mUIConfig;
    /**
     * Created lazily and reused for every showLoadingDialog call.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stert_app1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every launch, before the login branch, so the stored version is current even
        // when the screen closes at once.
        SPUtils.put(mContext, "getAppVersionCode", String.valueOf(VersionUtils.getAppVersionName(mContext)));
        getVersion();
        // First-run flag: when the key is unset it becomes "no"; on any later launch the stored
        // value is non-empty, so it becomes "yes". Example: first launch writes "no", second
        // launch reads "no" and writes "yes".
        if (SPUtils.get(mContext, "teamYes", "").equals("")) {
            SPUtils.put(mContext, "teamYes", "no");
        }else {
            SPUtils.put(mContext, "teamYes", "yes");
        }
        // A saved uid means a finished login; this activity finishes inside onCreate, so onStart
        // and onResume never run for it.
        if (!SPUtils.get(mContext, "uid","").equals("")){
            goToActivity(MainActivity.class);
            finish();
        }else {

            mUIType = getIntent().getIntExtra("theme", -1);

            mTvResult = (TextView) findViewById(R.id.tv_result);

            // Must run before the two calls below: it creates mPhoneNumberAuthHelper, which
            // BaseUIConfig.init receives, and mTokenResultListener, which oneKeyLogin passes to
            // the SDK again.
            sdkInit("YOUR_AUTH_SDK_INFO");
            mUIConfig = BaseUIConfig.init(mUIType, this, mPhoneNumberAuthHelper);
            oneKeyLogin();
        }
    }

    /**
     * 获取数据
     */
    private void getVersion() {
        // Runs alongside the login flow; only the "num" field of the response is kept in
        // preferences, and a failure just shows the server message.
        addSubscribe(createAdd(ApiJavaService.class).findVersion(), new BaseObserver<VersionBean>(this) {

            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(VersionBean data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                SPUtils.put(mContext, "num", data.getNum());
            }
        });
    }
    /**
     * 初始化号码认证SDK
     */
    public void sdkInit(String sk) {

        // The listener is built before getInstance because the SDK receives it at that point; both
        // callbacks hide the loading dialog shown by getLoginToken.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);

                    // This branch does nothing, so that code is neither logged in nor treated as a
                    // failure.
                    if ("600001".equals(tokenRet.getCode())) {
                    }
                    // On this code the token goes to the server, and the listener is detached so
                    // no further SDK result arrives while the request runs; httpLogin's onFail
                    // puts it back.
                    if ("600000".equals(tokenRet.getCode())) {

                        httpLogin(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // On this code the screen just closes and leaves the auth page, without
                    // opening LoginActivity.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                        mPhoneNumberAuthHelper.quitLoginPage();

                    } else if ("600008".equals(tokenRet.getCode())) {

                        // Any other code shows the SDK message and falls back to LoginActivity;
                        // the fallback also runs when the result string can't be parsed.
                        Toast.makeText(getApplicationContext(), tokenRet.getMsg() + ",请开启后重试！", Toast.LENGTH_SHORT).show();
                        finish();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        //切换其他登录方式
                        Intent intent = new Intent(OneKeyLoginActivity.this, LoginActivity.class);
                        startActivityForResult(intent,1002);
                    } else {

                        Toast.makeText(getApplicationContext(), tokenRet.getMsg() + "," + "切换到其他登录方式！", Toast.LENGTH_SHORT).show();
                        finish();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        //切换其他登录方式
                        Intent intent = new Intent(OneKeyLoginActivity.this, LoginActivity.class);
                        startActivityForResult(intent,1002);
                    }

                } catch (Exception e) {
                    //切换其他登录方式
                    Intent intent = new Intent(OneKeyLoginActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1002);
                    e.printStackTrace();
                }
                // Reached on every failure path, so after one failure the listener receives no
                // more results.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(sk);
    }

    /**
     * 配置授权页并获取登录token
     */
    private void oneKeyLogin() {

        // Same listener as in sdkInit, but with the application context this time.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mUIConfig.configAuthPage();
        // The loading dialog is shown after the request starts and is hidden by whichever token
        // callback fires.
        getLoginToken(8000); //获取号码认证token，成功回调onTokenSuccess，失败回调onTokenFailed
    }

    /**
     * 获取登录token并显示加载框
     */
    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * Looks up the phone number on a background executor, then updates the result text and closes
     * the auth page on the UI thread, since views may only be touched there.
     */
    public void getResultWithToken(final String token) {

        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                final String result = MockRequest.getPhoneNumber(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvResult.setText("登陆成功：" + result);

                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Repeated calls reuse one dialog and only change its message; it can be cancelled by the
     * user.
     */
    public void showLoadingDialog(String tips) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(tips);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Guard for a callback arriving before any dialog was shown.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the resume on to the auth page configuration.
        mUIConfig.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Closes this screen as soon as it returns from the stopped state, for example when the
        // user comes back from LoginActivity or MainActivity.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back ends the whole app process instead of popping this activity; the return value
            // below is never reached in practice.
            Process.killProcess(Process.myPid());
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 免密登录
     */
    private void httpLogin(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        addSubscribe(createAdd(ApiJavaService.class).login(map), new BaseObserver<LoginBean>(this) {

            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext,msg);
                // Reattaches the listener that onTokenSuccess removed, so a later token result is
                // handled again.
                mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
            }

            @Override
            protected void onSuccess(LoginBean data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                SPUtils.put(mContext,"authorization",data.getToken());
                SPUtils.put(mContext,"uid",data.getUser().getId()+"");
                SPUtils.put(mContext,"headUrl",data.getUser().getAvatar());
                // A missing name is stored as an empty string, so the saved nickname is never
                // null.
                if (data.getUser().getName() == null){
                    SPUtils.put(mContext,"nickName","");
                }else {
                    SPUtils.put(mContext,"nickName",data.getUser().getName());
                }
                EventBusHelper.post("login");
                SPUtils.put(mContext,"mobile",data.getUser().getMobile());
                SPUtils.put(mContext,"type",data.getUser().getType()+"");
                Bundle bundle = new Bundle();
                bundle.putString("type",data.getUser().getType()+"");
                startActivity(MainActivity.class,bundle);
                mPhoneNumberAuthHelper.quitLoginPage();
            }
        });

    }

    /**
     * 判断权限集合
     */
    private void checkPerssiomion() {
        // 判断有没有需要的权限，如果没有，则申请权限
        if (!PermissionsManager.getInstance().hasAllPermissions(mContext,Constants.needPermissions1)) {
            // Asks only for fine location, with request code 1, whenever any permission in
            // Constants.needPermissions1 is missing; the result reaches
            // onRequestPermissionsResult, which only calls super.
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION }, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 筛选dialog
     */
    private void initPurchaseViews(View promotionView, final Dialog popupWindow) {
        promotionView.findViewById(R.id.ll_filtrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        promotionView.findViewById(R.id.ll_hed_filrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        promotionView.findViewById(R.id.filtrate_dialog_rlate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 筛选dialog
     */
    private void showPurchaseView() {
        View promotionView = LayoutInflater.from(this).inflate(
                R.layout.dialog_filtrate_xiangmu, null);
        final Dialog popupWindow = new Dialog(this, R.style.main_publishdialog_style) {

            private RelativeLayout llBtnArticle;
            private LinearLayout rlMain;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                llBtnArticle = findViewById(R.id.filtrate_dialog_rlate);
                rlMain = findViewById(R.id.filtrate_ll);
                MultiStateView stateView = findViewById(R.id.stateView_2);
                RecyclerView rvLeftPmClass = findViewById(R.id.rv_left_filtrate);
                // Four spans laid out vertically.
                rvLeftPmClass.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                // The fade-in is started before the listeners are set.
                inputDialog();
                initListener();
            }

            /**
             * 初始化监听
             */
            private void initListener() {

                getWindow().findViewById(R.id.filtrate_iv_1_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                getWindow().findViewById(R.id.ll_dialog_filtrate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                getWindow().findViewById(R.id.tv_dialog_wancheng).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

            }

            /**
             * 开启动画
             */
            private void inputDialog() {
                //                最开始隐藏dialog
                llBtnArticle.setVisibility(View.INVISIBLE);
                //开启动画
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.mainactivity_fade_in);
                rlMain.startAnimation(animation);
//                渐显dialog
                llBtnArticle.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                return super.dispatchKeyEvent(event);
            }
        };

        popupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });

        initPurchaseViews(promotionView, popupWindow);

        popupWindow.setCancelable(true);
        final Window dialogWindow = popupWindow.getWindow();

        // Anchors the dialog to the screen bottom with no decor padding, full width and content
        // height.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        popupWindow.setContentView(promotionView);
        popupWindow.show();
    }
}
