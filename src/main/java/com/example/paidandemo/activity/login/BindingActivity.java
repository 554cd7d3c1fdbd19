/*
 * Lets a user who has just logged in attach a phone number to that account by SMS code. Tapping
 * the code button checks the number, asks the server to text a code, and starts a countdown on the
 * button only after that request succeeds. Tapping bind checks the number and code, shows a
 * loading dialog, and sends mobile, smsCode, userid and loginType. On success it stores the
 * returned token and user fields in shared preferences, posts a "login" event and opens
 * MainActivity with the user type. The toolbar back arrow returns to LoginActivity.
 */
package com.example.paidandemo.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.TimeCountUtil;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the radio-group listener, but that callback only updates the type field and nothing
 * in this class reads type.
 */
public class BindingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.tv_binding)
    TextView tvRegister;
    //验证码显示时间
    private TimeCountUtil timer = null;
    //登录成功之后的用户信息
    private LoginBean.UserBean loginBean;
    /**
     * Copied from the "loginType" intent extra and sent unchanged in the binding request; if the
     * extra is absent it is null, and the HashMap stores that null under "loginType".
     */
    private String loginType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding;
    }


    /**
     * Starts empty and is set only by onCheckedChanged, to "1" or "2".
     */
    private String type = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The countdown runs on tvObtainCode, and onDestroy cancels it so no tick outlives the
        // screen.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
        // httpBinding reads loginBean.getUserid(), so binding needs the "loginResult" extra from
        // the launching screen.
        loginBean = (LoginBean.UserBean) getIntent().getSerializableExtra("loginResult");
        loginType = getIntent().getStringExtra("loginType");
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getString(R.string.bindind));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Back opens LoginActivity explicitly and then finishes, so it never simply returns to
        // whatever screen launched this one.
        toolbar.setNavigationOnClickListener(view -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    @OnClick({R.id.tv_obtain_code, R.id.tv_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.tv_obtain_code:
                // The text is trimmed before the check, so a field holding only spaces counts as
                // empty.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                }
                if (!StringUtils.isPhoneNumberValid(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                httpMessage(etMobile.getText().toString().trim());
                break;
            //绑定
            case R.id.tv_binding:
                // Both fields are trimmed here. judgePhoneNum repeats the phone checks and also
                // requires a code.
                judgePhoneNum(etMobile.getText().toString().trim(),
                        etVerificationCode.getText().toString().trim());
                break;
        }
    }

    /**
     * Sends {"mobile": phone} to getSmsBinding. A failure only shows the server message, and the
     * countdown is left unstarted, so the user can tap again.
     */
    private void httpMessage(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        addSubscribe(createAdd(ApiJavaService.class).getSmsBinding(map), new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object response, String msg) {
                timer.start();
                ToastUtils.showToast(mContext, "获取成功");
            }
        });

    }

    /**
     * 判断输入的手机号码是否合法
     */
    private void judgePhoneNum(String phoneNum, String verificationCode) {
        // The checks run in order: phone empty, phone format, code empty. The first failure shows
        // a toast and returns before any dialog or request. The code is checked only for being
        // non-empty.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
            return;
        }
        if (!StringUtils.isPhoneNumberValid(phoneNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
            return;
        }
        // This dialog is closed in both onFail and onSuccess of httpBinding. Any new exit path
        // must also cancel it.
        ProgressDialogUtils.createLoadingDialog(this);
        httpBinding(phoneNum, verificationCode);

    }

    /**
     * The server reply is parsed as a LoginBean. Its token and user feed shared preferences in
     * onSuccess.
     */
    private void httpBinding(String phoneNum, String verificationCode) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("smsCode", verificationCode);
        // Converts the logged-in user id to text, for example 42 becomes "42". This reads
        // loginBean directly, so it fails if the "loginResult" extra was missing.
        map.put("userid", String.valueOf(loginBean.getUserid()));
        map.put("loginType", loginType);
        addSubscribe(createAdd(ApiJavaService.class).Newbinding(map), new BaseObserver<LoginBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // Only REGISTER_CODE_ERROR closes the screen. Any other failure keeps it open with
                // the entered values so the user can retry.
                if (code == Constants.REGISTER_CODE_ERROR) {
                    finish();
                }


            }

            @Override
            protected void onSuccess(LoginBean response, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "绑定成功!");
                // The token is saved even when the reply carries no user object.
                SPUtils.put(mContext, "authorization", response.getToken());
                // With no user, uid, headUrl and nickName are written as empty strings. This
                // replaces any values left under those keys.
                if (response.getUser() == null) {
                    SPUtils.put(mContext, "uid", "");
                    SPUtils.put(mContext, "headUrl", "");
                    SPUtils.put(mContext, "nickName", "");
                } else {
                    // Prefixing "" turns the numeric id into a string, for example 7 becomes "7".
                    SPUtils.put(mContext, "uid", "" + response.getUser().getId());
                    SPUtils.put(mContext, "headUrl", response.getUser().getAvatar());
                    SPUtils.put(mContext, "nickName", response.getUser().getName());
                }
                // The event is posted after token, uid, headUrl and nickName are stored but before
                // mobile and type are written below.
                EventBusHelper.post("login");
                SPUtils.put(mContext, "mobile", response.getUser() == null ? "" : response.getUser().getMobile());
                // The same string is saved under "type" and passed to MainActivity. For example,
                // user type 2 becomes "2", and a missing user gives "".
                String userType = response.getUser() == null ? "" : "" + response.getUser().getType();
                SPUtils.put(mContext, "type", userType);
                Bundle bundle = new Bundle();
                bundle.putString("type", userType);
                startActivity(MainActivity.class, bundle);
                // Closes the activity held in mContext after MainActivity is started.
                mContext.finish();
            }
        });
    }

    /**
     * Checks the whole Constants.needPermissions1 set but requests only fine location, with
     * request code 1. The answer arrives in onRequestPermissionsResult.
     */
    private void checkPerssiomion() {
        if (!PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code and whether or not permission was granted: it always moves on
        // to MainActivity and closes this screen.
        goToActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves type unchanged.
        switch (checkedId) {
            case R.id.rb_construction_team:
                type = "2";
                break;
            case R.id.rb_company:
                type = "1";
                break;
        }
    }
}
