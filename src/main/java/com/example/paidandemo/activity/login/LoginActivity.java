/*
 * Checks a phone number and a password, sends them to the login endpoint, and on success stores
 * the returned token and user fields with SPUtils. It then posts a "login" event and opens
 * MainActivity with the user type before closing itself. Every button goes through one onClick
 * switch, and only the login button leads to a network call, through judgeLogin and then
 * httpLogin. A loading dialog stays open during that call. The eye checkbox switches the password
 * field between masked and visible text.
 */
package com.example.paidandemo.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.privat.WebViewActivity1;
import com.example.paidandemo.activity.login.privat.WebViewActivity2;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录。一键登录不可用时由各登录页打开；注册和找回密码从这里进入。
 * 登录成功后保存登录信息（与其他登录方式相同的键），进入 MainActivity。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etMobile;
    private EditText etPassword;
    private CheckBox cbPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_password;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("密码登录");

        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        cbPassword = findViewById(R.id.cb_password);
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked means the password is shown as plain text with the open-eye icon.
                // Unchecked brings back masked input and the closed-eye icon.
                if (b) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    cbPassword.setButtonDrawable(R.drawable.ig_eye_ture);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cbPassword.setButtonDrawable(R.drawable.ig_eye_false);
                }
                // Keeps the cursor after the last character once the input type has changed.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Both fields are trimmed, so a password made only of spaces counts as empty, and
                // spaces at either end are never sent.
                judgeLogin(etMobile.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tv_register:
                goToActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                goToActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_user_agreement:
                // The user agreement opens the subclass page for the registration agreement. The
                // privacy policy opens the base page.
                startActivity(new Intent(this, WebViewActivity2.class));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(this, WebViewActivity1.class));
                break;
            default:
                break;
        }
    }

    /**
     * 判断参数，第一个不合格的给出提示并停止
     */
    private void judgeLogin(String mobile, String pwd) {
        // The checks run in this order: empty number, number format, empty password. If both
        // fields are empty, only the phone-number toast appears.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
            return;
        }
        if (!StringUtils.isPhoneNumberValid(mobile)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(mContext, "请输入密码");
            return;
        }
        // Closed in both callbacks of httpLogin.
        ProgressDialogUtils.createLoadingDialog(this);
        httpLogin(mobile, pwd);
    }

    /**
     * 密码登录。参数名与注册、找回密码相同：mobile、pwd。
     */
    private void httpLogin(String mobile, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("pwd", pwd);
        addSubscribe(createAdd(ApiJavaService.class).login(map), new BaseObserver<LoginBean>(this) {

            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The server's message is shown as it is. Both fields keep their text, so the user
                // can try again.
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(LoginBean data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The same keys as OneKeyLoginActivity and the other sign-in screens store.
                SPUtils.put(mContext, "authorization", data.getToken());
                // uid is stored as a string. Other screens read it back with SPUtils.get and
                // String.valueOf to build their request maps.
                SPUtils.put(mContext, "uid", data.getUser().getId() + "");
                SPUtils.put(mContext, "headUrl", data.getUser().getAvatar());
                // A null name is stored as an empty string, so the nickName key always holds text.
                if (data.getUser().getName() == null) {
                    SPUtils.put(mContext, "nickName", "");
                } else {
                    SPUtils.put(mContext, "nickName", data.getUser().getName());
                }
                // The event is posted after the token, uid, avatar and nickname are saved, and
                // before the mobile and type are saved.
                EventBusHelper.post("login");
                SPUtils.put(mContext, "mobile", data.getUser().getMobile());
                SPUtils.put(mContext, "type", data.getUser().getType() + "");
                Bundle bundle = new Bundle();
                // The user type is both stored and passed in the bundle to MainActivity.
                bundle.putString("type", data.getUser().getType() + "");
                startActivity(MainActivity.class, bundle);
                // finish takes the login screen off the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        });
    }
}
