/*
 * initView reads the order id, works out the instalment kind from "type" and sets the labels. The
 * confirm button runs askPassword, which checks the amount and opens the pay password popup. The
 * password from that popup's callback goes to walletPay, which posts the request map to
 * walletPayByAmount. On success a toast is shown, "transfer" is posted on EventBus and the screen
 * closes. On failure only the message is shown.
 */
package com.example.paidandemo.activity.wallet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.service.ApiProjectService;
import com.example.paidandemo.pay.PassValitationPopwindow;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an instalment of project order "id" from the wallet balance. "type" is the order's status
 * tab: "30" is the first payment (amountType "1"), any other the final payment ("2"). "tag" names
 * the payer ("company"). The amount is typed in, the pay password is asked for, and
 * walletPayByAmount is sent; on success "transfer" is posted so the order lists reload.
 */
public class TransferActivity extends BaseActivity {

    /**
     * Taken from the "id" extra and sent as orderId.
     */
    private String orderId;
    /**
     * Fixed in initView; it also picks the kind label and the request subject.
     */
    private String amountType;
    private EditText etMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        etMoney = findViewById(R.id.et_transfer_money);

        orderId = getIntent().getStringExtra("id");
        // For example, type "30" gives "1", while "40" or a missing extra gives "2", since
        // "30".equals(null) is false.
        amountType = "30".equals(getIntent().getStringExtra("type")) ? "1" : "2";
        toolbarTitle.setText("company".equals(getIntent().getStringExtra("tag")) ? "转账给施工队" : "转账");
        ((TextView) findViewById(R.id.tv_transfer_order)).setText("订单号：" + orderId);
        ((TextView) findViewById(R.id.tv_transfer_kind)).setText("1".equals(amountType) ? "支付首款" : "支付尾款");
        findViewById(R.id.tv_transfer_sure).setOnClickListener(v -> askPassword());
    }

    private void askPassword() {
        // Final, and captured before the popup opens, so the amount that was checked is the one
        // paid even if the field changes meanwhile.
        final String money = etMoney.getText().toString().trim();
        // Only blankness is checked here; the number format is not checked on this screen.
        if (StringUtils.isBlank(money)) {
            ToastUtils.showToast(mContext, "请输入金额");
            return;
        }
        // The popup is anchored to the confirm button and gets the amount; walletPay runs only
        // through its onSuccess with the entered password.
        new PassValitationPopwindow(this, findViewById(R.id.tv_transfer_sure), money,
                new PassValitationPopwindow.OnInputNumberCodeCallback() {
                    @Override
                    public void onSuccess(String pass) {
                        walletPay(money, pass);
                    }
                });
    }

    private void walletPay(String money, String pass) {
        Map<String, String> map = new HashMap<>();
        // The uid comes from preferences; String.valueOf turns the "" default into an empty uid.
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("orderId", orderId);
        map.put("amountType", amountType);
        map.put("money", money);
        // The subject uses the same text as the kind label shown in initView.
        map.put("subject", "1".equals(amountType) ? "支付首款" : "支付尾款");
        map.put("payPwd", pass);
        addSubscribe(createAdd(ApiProjectService.class).walletPayByAmount(map), new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String data, String msg) {
                ToastUtils.showToast(mContext, "支付成功");
                // List screens listening on EventBus reload their orders when they see this
                // string.
                EventBusHelper.post("transfer");
                finish();
            }

            @Override
            protected void onFail(int code, String msg) {
                // The screen stays open, so a retry asks for the password again.
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
