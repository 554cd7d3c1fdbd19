/*
 * Takes a pay password twice, checks it locally, and sends it with the stored uid through the user
 * update endpoint. judgePassword stops at the first rule that fails and shows a toast. When both
 * rules pass, it opens a loading dialog and calls httpSetPayPwd. Each callback of that request
 * closes the dialog before its toast, and success also closes the screen.
 */
package com.example.paidandemo.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置支付密码：6 位数字，输入两次。钱包、余额支付和提现在未设置时（paypwd 为 "false"）转到这里；
 * 设置成功后关闭，回到的页面重新读取个人资料时 paypwd 不再是 "false"。
 */
public class PayPasActivity extends BaseActivity {
    /**
     * 与支付密码弹窗 PassValitationPopwindow 收取的位数相同
     */
    private static final int PASS_LENGTH = 6;
    private EditText etPayPwd;
    private EditText etConfirmPayPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("设置支付密码");
        toolbar.setNavigationOnClickListener(view -> finish());

        etPayPwd = findViewById(R.id.et_pay_pwd);
        etConfirmPayPwd = findViewById(R.id.et_confirm_pay_pwd);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed first, so spaces around the digits are ignored.
                judgePassword(etPayPwd.getText().toString().trim(), etConfirmPayPwd.getText().toString().trim());
            }
        });
    }

    private void judgePassword(String pwd, String pwd2) {
        // Only the first entry is checked for length and digits; the second must then equal it
        // exactly. Example: "12345" fails the length check, "12345a" fails the digit pattern, and
        // "123456" with the confirmation "123465" fails the equality check.
        if (pwd.length() != PASS_LENGTH || !pwd.matches("[0-9]+")) {
            ToastUtils.showToast(mContext, "请输入6位数字支付密码");
            return;
        }
        if (!pwd.equals(pwd2)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_not_equally));
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        httpSetPayPwd(pwd);
    }

    /**
     * 保存支付密码（随用户资料一并更新）
     */
    private void httpSetPayPwd(String payPwd) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("payPwd", payPwd);
        // The response body is not read. Reaching onSuccess is taken to mean the password was
        // saved.
        addSubscribe(createAdd(ApiJavaService.class).updateUsers(map), new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "支付密码设置成功");
                finish();
            }
        });
    }
}
