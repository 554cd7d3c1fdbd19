/*
 * Signs a user in through Alipay authorization as soon as the screen is created. It fetches an
 * authorization string from the app's server, runs the Alipay SDK's authV2 with it on a new
 * thread, and posts the result map back to mHandler. On success the auth code is exchanged with
 * the server for a login, which either stores the session and opens MainActivity or sends the user
 * to BindingActivity. A failed authorization returns to LoginActivity.
 */
package com.example.paidandemo.activity.login;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alipay.sdk.app.AuthTask;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.permission.PermissionsManager;
import com.example.paidandemo.result.AuthResult;
import com.example.paidandemo.utils.AilPayUtils;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AlipayLoginActivity extends BaseActivity {

    /**
     * Built during activity construction on the main thread, so the no-argument Handler binds to
     * the main looper and handleMessage can start activities and show toasts. msg.obj must be the
     * Map returned by authV2, or the cast fails.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj,true);
            String resultStatus = authResult.getResultStatus();

            // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                httpLogin(authResult.getAuthCode());
            } else {
                // 其他状态值则为授权失败

                Toast.makeText(AlipayLoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                goToActivity(LoginActivity.class);
                finish();

            }
        }
    };
    private String anthInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stert_app1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getAuthInfo();

    }

    /**
     * 获取授权信息，此处会通过网络去请求授权信息。
     */
    private void getAuthInfo() {

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("app_id", "YOUR_ALIPAY_APP_ID");
        paramsMap.put("pid", "YOUR_ALIPAY_PID");
        paramsMap.put("target_id", AilPayUtils.TARGET_ID);
        // On success the server's string is passed straight to authV2 as the authorization
        // request; on failure only a toast is shown and the screen stays open.
        addSubscribe(createAdd(ApiJavaService.class).authNewInfo(paramsMap), new BaseObserver<String>(this) {
            @Override
            protected void onFail(int status, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();


                anthInfo = data;

                // authV2 blocks until the user finishes in Alipay, so it runs off the main thread
                // and hands its result back through mHandler.
                Runnable authRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造AuthTask 对象
                        AuthTask authTask = new AuthTask(AlipayLoginActivity.this);
                        // 调用授权接口，获取授权结果
                        Map<String, String> result = authTask.authV2(data, true);

                        Message msg = new Message();
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 在子线程中调用授权
                Thread authThread = new Thread(authRunnable);
                authThread.start();
            }
        });
    }

    private void getAuth() {
    }

    /**
     * Exchanges the Alipay auth code for the app's login; finish runs after either branch, so this
     * screen never stays behind.
     */
    private void httpLogin(String authCode) {
        Map<String, String> paramsMapLogin = new HashMap<String, String>();
        paramsMapLogin.put("app_id", "YOUR_ALIPAY_APP_ID");
        paramsMapLogin.put("auth_code", authCode);

        addSubscribe(createAdd(ApiJavaService.class).alipayNewAuthLogin(paramsMapLogin), new BaseObserver<LoginBean>(this) {
            @Override
            protected void onFail(int status, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(LoginBean data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();

                // Only a user with a non-null, non-empty mobile is logged in here; otherwise the
                // user object is passed to BindingActivity with loginType "1".
                if (data.getUser().getMobile()!=null&&!data.getUser().getMobile().equals("")) {
                    // Ids and types are stored as strings by concatenating with ""; for example id
                    // 42 is saved as "42".
                    SPUtils.put(mContext, "uid", "" + data.getUser().getId());
                    SPUtils.put(mContext, "authorization", data.getToken());
                    SPUtils.put(mContext, "headUrl", data.getUser().getAvatar());
                    // A null name is stored as an empty string so "nickName" always holds text
                    // after this login.
                    if (data.getUser().getName()==null){
                        SPUtils.put(mContext, "nickName", "");
                    }else{
                        SPUtils.put(mContext, "nickName", data.getUser().getName() );
                    }

                    //登录成功推送
                    EventBusHelper.post("login");

                    SPUtils.put(mContext, "mobile", data.getUser().getMobile());

                    SPUtils.put(mContext, "type", "" + data.getUser().getType());

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "" + data.getUser().getType());
                    startActivity(MainActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loginResult", data.getUser());
                    bundle.putString("loginType", "1");
                    startActivity(BindingActivity.class, bundle);

                }

                finish();

            }
        });

    }



    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens LoginActivity; returning false without calling super skips the default back
        // handling, so the key does not finish this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToActivity(LoginActivity.class);

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void checkPerssiomion() {

        if (!PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},//请求码
                    1);
        }
    }

    /**
     * Whatever the grant results, MainActivity is opened and this screen closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        goToActivity(MainActivity.class);
        finish();

    }
}
