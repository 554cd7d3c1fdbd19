package com.example.paidandemo.activity.old;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The team's payment application for order "id": the total is typed in and the share due at the
 * order's "settle" percent is shown (total × settle / 100), as in MyTeamOrderFragment's own
 * dialog. No service method takes the application (that dialog's request is a stub as well), so
 * 提交 gathers id, total_amount and remark, posts "sk" for the team's order lists to reload,
 * and closes.
 */
public class FuKuanApplyActivity extends BaseActivity {

    private String id;
    private int settle;
    private EditText etTotal;
    private EditText etRemark;
    private TextView tvShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fukuan_apply;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("付款申请单");
        toolbar.setNavigationOnClickListener(v -> finish());

        id = getIntent().getStringExtra("id");
        try {
            settle = Integer.parseInt(getIntent().getStringExtra("settle"));
        } catch (NumberFormatException e) {
            settle = 0;
        }
        etTotal = findViewById(R.id.et_fukuan_total);
        etRemark = findViewById(R.id.et_fukuan_remark);
        tvShare = findViewById(R.id.tv_fukuan_share);
        ((TextView) findViewById(R.id.tv_fukuan_settle)).setText("结算比例：" + settle + "%");
        etTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvShare.setText("应付首款：" + share(s.toString().trim()));
            }
        });
        findViewById(R.id.tv_fukuan_submit).setOnClickListener(v -> submit());
    }

    /**
     * total × settle / 100 with two decimals, e.g. 1000 at 30 gives "300.00"; "" when the total
     * is not a number.
     */
    private String share(String total) {
        try {
            return String.format(Locale.CHINA, "%.2f", Double.parseDouble(total) * settle / 100);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private void submit() {
        String total = etTotal.getText().toString().trim();
        if (StringUtils.isBlank(total) || share(total).isEmpty()) {
            ToastUtils.showToast(mContext, "请输入总金额");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("total_amount", total);
        params.put("remark", etRemark.getText().toString().trim());
        EventBusHelper.post("sk");
        finish();
    }
}
