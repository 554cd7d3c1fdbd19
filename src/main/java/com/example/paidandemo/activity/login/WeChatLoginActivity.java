/*
 * Logs in with a WeChat authorization code saved earlier in shared preferences. As soon as the
 * view is set up, the code is sent to the WechatLogin endpoint. A user without a mobile number is
 * sent to the binding screen. Any other user has their id, token, avatar, name, mobile and type
 * saved and goes to the main screen. Both successful branches close this screen; on failure it
 * stays open and shows the server's message.
 */
package com.example.paidandemo.activity.login;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.permission.PermissionsManager;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录：用保存的微信授权码换取登录信息
 *
 */
public class WeChatLoginActivity extends BaseActivity {

    public static WeChatLoginActivity weChatLoginActivity = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_login;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        httpData();
    }


    /**
     * The request body has one entry, "code". When nothing is stored under "Wechatcode", an empty
     * string is sent.
     */
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("code", (String) SPUtils.get(this, "Wechatcode", ""));
        addSubscribe(createAdd(ApiJavaService.class).WechatLogin(map), new BaseObserver<LoginBean>(this) {
            @Override
            protected void onFail(int i, String s) {
                // Both callbacks close the loading dialog before acting on the result.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, s);
            }

            @Override
            protected void onSuccess(LoginBean loginResult, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // A null mobile and an empty one are both treated as not bound.
                if (loginResult.getUser().getMobile() == null || loginResult.getUser().getMobile().equals("")) {
                    // 未绑定手机号，跳转绑定页
                    Bundle bundle = new Bundle();
                    // The user object and loginType "2" travel together to the binding screen in
                    // one bundle.
                    bundle.putSerializable("loginResult", loginResult.getUser());
                    bundle.putString("loginType","2");
                    startActivity(BindingActivity.class, bundle);
                } else {
                    // Numeric values are saved as strings, so an id of 42 is stored as "42"; type
                    // is handled the same way below.
                    SPUtils.put(mContext, "uid", loginResult.getUser().getId() + "");
                    SPUtils.put(mContext, "authorization", loginResult.getToken());
                    SPUtils.put(mContext, "headUrl", loginResult.getUser().getAvatar());
                    // A missing name is saved as an empty string, so later reads of "nickName" get
                    // text rather than null.
                    if (loginResult.getUser().getName() == null) {
                        SPUtils.put(mContext, "nickName", "");
                    } else {
                        SPUtils.put(mContext, "nickName", loginResult.getUser().getName());
                    }
                    // Posted once the id, token, avatar and name have been saved, for screens
                    // listening for the "login" event.
                    EventBusHelper.post("login");
                    SPUtils.put(mContext, "mobile", loginResult.getUser().getMobile());
                    SPUtils.put(mContext, "type", loginResult.getUser().getType() + "");

                    Bundle bundle = new Bundle();
                    bundle.putString("type", loginResult.getUser().getType() + "");
                    startActivity(MainActivity.class, bundle);
                }
                // Runs after either branch, so this screen does not stay behind the binding or
                // main screen.
                finish();
            }
        });
    }

    private void checkPerssiomion() {
        if (!PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
            ActivityCompat.requestPermissions(mContext, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the grant results are, the screen goes to the main screen and closes.
        goToActivity(MainActivity.class);
        finish();
    }
}
