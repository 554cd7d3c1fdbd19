/*
 * Resets a forgotten password using an SMS code. The code button checks the phone number, requests
 * a code from getSmsForget, and starts the countdown on the button only when that succeeds. Submit
 * checks the number, code, new password and confirmation in order, then shows a loading dialog and
 * sends mobile, smsCode and pwd. Success shows a toast and closes the screen. A failure closes it
 * only for FORGET_PASSWORD_ERROR. Two eye checkboxes switch each password field between masked and
 * visible text.
 */
package com.example.paidandemo.activity.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.TimeCountUtil;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {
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
    @BindView(R.id.et_new_pas)
    EditText etNewPas;
    @BindView(R.id.et_confirm_pas)
    EditText etConfirmPas;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    //验证码显示时间
    private TimeCountUtil timer = null;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.new_Password)
    CheckBox cbNewPassword;
    @BindView(R.id.confirm_Password)
    CheckBox cbConfirmPass;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adds nothing to the base class. All setup for this screen happens in initView.
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("忘记密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back just finishes, returning to whichever screen is under this one.
                finish();
            }
        });
        // The timer is built here, in initView, and cancelled in onDestroy.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
        cbNewPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the typed characters and the open-eye drawable. Unchecked restores
                // masked text input and the closed-eye drawable.
                if (b) {
                    etNewPas.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    cbNewPassword.setButtonDrawable(R.drawable.ig_eye_ture);
                } else {
                    etNewPas.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cbNewPassword.setButtonDrawable(R.drawable.ig_eye_false);
                }
            }
        });
        cbConfirmPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same toggle as above, applied to the confirmation field and its own checkbox.
                if (b) {
                    etConfirmPas.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    cbConfirmPass.setButtonDrawable(R.drawable.ig_eye_ture);
                } else {
                    etConfirmPas.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cbConfirmPass.setButtonDrawable(R.drawable.ig_eye_false);
                }
            }
        });
    }


    @OnClick({R.id.tv_obtain_code, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                // A number made only of spaces trims to empty and is rejected here.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                }
                if (!StringUtils.isPhoneNumberValid(etMobile.getText().toString().trim())) {
                    ToastUtils.show(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                obtainCode(etMobile.getText().toString().trim());
                break;
            case R.id.tv_submit:
                // All four fields are trimmed before validation, so leading and trailing spaces
                // never reach the request.
                judgePhoneNum(etMobile.getText().toString().trim(),
                        etVerificationCode.getText().toString().trim(),
                        etNewPas.getText().toString().trim(),
                        etConfirmPas.getText().toString().trim());
                break;
        }
    }

    /**
     * 判断输入的手机号码是否合法
     */
    private void judgePhoneNum(String phoneNum, String verificationCode, String newPassword, String confirmPassword) {
        // Six checks run in order, and the first failure shows a toast and returns with no
        // request. For example, new "abc123" with confirm "abc124" passes the first five checks
        // and stops at the mismatch. No length or strength rule is applied.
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
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_newPassword));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_confirm_password));
            return;
        }
        if (!confirmPassword.equals(newPassword)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_not_equally));
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        // The confirmation is passed along, but httpForgetPas puts only the new password into the
        // request, under "pwd".
        httpForgetPas(phoneNum, verificationCode, newPassword, confirmPassword);
    }

    /**
     * 请求修改密码接口
     */
    private void httpForgetPas(String phoneNum, String verificationCode, String newPassword, String confirmPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("smsCode", verificationCode);
        map.put("pwd", newPassword);
        addSubscribe(createAdd(ApiJavaService.class).forgetPassword(map), new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int code, String msg) {
                // The dialog opened in judgePhoneNum is closed in both callbacks.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // Only FORGET_PASSWORD_ERROR closes the screen. Other failures keep the entered
                // values so the user can retry.
                if (code == Constants.FORGET_PASSWORD_ERROR) {
                    finish();
                }
            }

            @Override
            protected void onSuccess(Object response, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "修改成功");
                finish();
            }
        });
    }


    /**
     * 获取短信验证码
     */
    private void obtainCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        addSubscribe(createAdd(ApiJavaService.class).getSmsForget(map), new BaseObserver<Object>(this) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown still running when the screen is destroyed.
        timer.cancel();
    }
}
