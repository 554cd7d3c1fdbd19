/*
 * Reads "id" and "money" from the intent in initView and shows the amount. The submit button then
 * runs submit(), which checks the form, builds the request map and sends it through
 * ApiMoneyService.applyInvoice. BaseObserver calls back onSuccess or onFail with the answer's
 * message.
 */
package com.example.paidandemo.activity.wallet;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.service.ApiMoneyService;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Invoice form for recharge record "id" of amount "money". 提交 sends the application, shows the
 * answer's message and closes the form.
 */
public class ApplyInvoiceActivity extends BaseActivity {

    /**
     * Both extras are sent back unchanged in the request map.
     */
    private String id;
    private String money;
    private EditText etTitle;
    /**
     * The tax number is never checked, so an empty value is sent as an empty string.
     */
    private EditText etTaxNo;
    private EditText etEmail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("申请发票");
        toolbar.setNavigationOnClickListener(v -> finish());

        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        ((TextView) findViewById(R.id.tv_invoice_money)).setText("开票金额：￥" + money);
        etTitle = findViewById(R.id.et_invoice_title);
        etTaxNo = findViewById(R.id.et_invoice_tax_no);
        etEmail = findViewById(R.id.et_invoice_email);
        findViewById(R.id.tv_invoice_submit).setOnClickListener(v -> submit());
    }

    /**
     * Checks run in order, title then email; the first blank field shows its toast and stops the
     * request.
     */
    private void submit() {
        if (StringUtils.isBlank(etTitle.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入发票抬头");
            return;
        }
        if (StringUtils.isBlank(etEmail.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入接收邮箱");
            return;
        }
        // All values are read again and trimmed here, so what is sent matches what was checked.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("money", money);
        map.put("title", etTitle.getText().toString().trim());
        map.put("tax_no", etTaxNo.getText().toString().trim());
        map.put("email", etEmail.getText().toString().trim());
        addSubscribe(createAdd(ApiMoneyService.class).applyInvoice(map), new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(mContext, msg);
                finish();
            }

            @Override
            protected void onFail(int code, String msg) {
                // On failure the form stays open with its input kept, so the user can submit
                // again.
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
