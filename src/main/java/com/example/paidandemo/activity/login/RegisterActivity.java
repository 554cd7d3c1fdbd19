/*
 * Drives the registration form: phone number, SMS code, password twice, invite code, name and an
 * account type chosen by radio buttons. The get-code button checks the phone number, asks the
 * server for an SMS and starts a countdown on the button once the server accepts. The register
 * button checks the fields in a fixed order, shows a loading dialog and posts everything,
 * including the chosen type, to the server. The screen closes after a successful registration or
 * on the REGISTER_CODE_ERROR failure code.
 */
package com.example.paidandemo.activity.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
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

/**
 * 同意注册页面
 */
public class RegisterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_new_pas)
    EditText etNewPas;
    @BindView(R.id.et_confirm_pas)
    EditText etConfirmPas;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.confirm_Password)
    CheckBox cbConfirmPass;
    @BindView(R.id.new_Password)
    CheckBox cbNewPassword;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rb_construction_team)
    RadioButton rbConstructionTeam;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Stays empty until a radio button is checked, and is sent as it stands in httpRegister.
     */
    private String type = "";
    /**
     * 定时器工具
     */
    private TimeCountUtil timer = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        toolbarTitle.setText(getString(R.string.register));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's up arrow only closes this screen.
        toolbar.setNavigationOnClickListener(view -> finish());

        radio.setOnCheckedChangeListener(this);

        cbNewPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Showing sets TYPE_CLASS_TEXT with the visible-password variation. Hiding restores
                    // TYPE_CLASS_TEXT together with the password variation, which masks the text
                    // again.
                    etNewPas.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    cbNewPassword.setButtonDrawable(R.drawable.ig_eye_ture);
                } else {
                    etNewPas.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cbNewPassword.setButtonDrawable(R.drawable.ig_eye_false);
                }
            }
        });

        // Same show/hide toggle for the confirmation field, swapping the eye icon with the checked
        // state.
        cbConfirmPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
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

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Drives the countdown shown on tvObtainCode, using the shared total and tick lengths from
        // Constants.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
    }

    @OnClick({R.id.tv_obtain_code,R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                // An empty number and a malformed number get different messages; only a number
                // that passes both checks is sent.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                } else if (!StringUtils.isPhoneNumberValid(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                } else {
                    httpMessage(etMobile.getText().toString().trim());
                }
                break;
            case R.id.tv_register:
                // Passes every field trimmed, so spaces around the input never reach validation or
                // the server.
                judgePhoneNum(etMobile.getText().toString().trim(),etVerificationCode.getText().toString().trim() ,etNewPas.getText().toString().trim(),etConfirmPas.getText().toString().trim(),
                        etInviteCode.getText().toString().trim(),etName.getText().toString().trim());
                break;
            default:
                break;
        }
    }
    /**
     * 获取数据
     */
    private void httpMessage(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // A failure only shows the server message, so the countdown does not start and the user
        // can ask again.
        addSubscribe(createAdd(ApiJavaService.class).getSmsRegister(map), new BaseObserver<Object>(this) {

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {

                timer.start();
                ToastUtils.showToast(mContext, "获取成功");
            }
        });
    }
    /**
     * 判断参数
     */
    private void judgePhoneNum(String mobile,String verifyCode,String pwd,String pwd2,String invite_m,String name) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
            return;
        } else if (!StringUtils.isPhoneNumberValid(mobile)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
            return;
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_newPassword));
            return;
        } else if (TextUtils.isEmpty(pwd2)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_confirm_password));
            return;
        } else if (!pwd2.equals(pwd)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_not_equally));
            return;
        } else {
            // The dialog opens only once every check has passed; both callbacks of httpRegister
            // close it.
            ProgressDialogUtils.createLoadingDialog(this);
            httpRegister(mobile,verifyCode,pwd,invite_m,name);
        }
    }

    /**
     * 获取数据
     */
    private void httpRegister(String mobile,String smsCode,String pwd,String invite_m,String name) {
        // Keys are the server's field names; type is "1", "2" or still empty, depending on the
        // radio choice.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smsCode", smsCode);
        map.put("pwd", pwd);
        map.put("invite_m", invite_m);
        map.put("name", name);
        map.put("type", type);
        addSubscribe(createAdd(ApiJavaService.class).register(map), new BaseObserver<Object>(this) {

            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // Only this failure code also closes the screen; other failures keep the form so
                // the user can correct it.
                if (code== Constants.REGISTER_CODE_ERROR){
                    finish();
                }
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The screen closes after registering, so the user logs in on whichever screen
                // opened this one.
                ToastUtils.showToast(mContext, "注册成功，请登录!");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the radio choice to the type code sent on register: company is "1", construction
        // team is "2"; any other id leaves type unchanged.
        switch (checkedId) {
            case R.id.rb_company:
                type="1";
                break;
            case R.id.rb_construction_team:
                type="2";
                break;
            default:
                break;
        }
    }
}
