/*
 * Runs the withdrawal screen for the wallet balance. initView reads the balance text "money" and
 * the flag "payPwd" from the launching Intent and shows the balance. A tap on tv_all copies the
 * balance into the amount field. A tap on withdrawal_tv checks the amount, then either sends the
 * user to PayPasActivity to set a payment password or opens a password popup whose success
 * callback calls withdrawMoney. setDarkWindow dims the content while the popup is open, and the
 * popup's dismiss listener clears the dimming. withdrawMoney posts the request and finishes the
 * activity on both success and failure.
 */
package com.example.paidandemo.activity.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.me.PayPasActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.RateBean;
import com.example.paidandemo.httpconfig.service.ApiMoneyService;
import com.example.paidandemo.pay.PassValitationPopwindow;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.WithdrawalDialog;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalActivity extends BaseActivity {

    public static WithdrawalActivity withdrawalActivity;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.withdrawal_tv)
    TextView withdrawalTv;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.img_zhifubao)
    ImageView imgZhifubao;
    private PersonDataBean personDataBean;
    private WithdrawalDialog mWithdrawalDialog;
    /**
     * Dimming overlay that setDarkWindow creates on its first call and reuses after that; it stays
     * null until the popup is first shown.
     */
    private View mDialogView;
    /**
     * money is the balance as text, shown in tvBalance and parsed as the upper bound for a
     * withdrawal. payPwd is a flag compared with "false", not the password itself; the typed
     * password reaches withdrawMoney through the popup callback.
     */
    private String money, payPwd;
    private RateBean rateBean;

    /**
     * Sets imgZhifubao to the same checked drawable that AddressListAdapter uses for a default
     * address, then calls httpData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        imgZhifubao.setBackgroundResource(R.mipmap.sure_order_cb_true);
        httpData();
    }

    private void httpData() {
        Map<String, String> param = new HashMap<>();
        param.put("name", "withdrawals_taxfee_rate");
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(getResources().getString(R.string.withdrawal));
        // The toolbar's navigation icon closes the screen, so it acts as the up button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The launching Intent must carry both extras. If either is missing, its field stays null
        // and onViewClicked throws when it parses money or calls payPwd.equals.
        money = getIntent().getStringExtra("money");
        payPwd = getIntent().getStringExtra("payPwd");
        tvBalance.setText(money);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    /**
     * One handler serves both click targets and tells them apart by view id.
     */
    @OnClick({R.id.tv_all, R.id.withdrawal_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Copies the balance text as shown, so "all" enters exactly the balance. That
                // value passes the upper-bound check because the check uses a strict greater-than.
                etMoney.setText(tvBalance.getText().toString().trim());
                break;
            case R.id.withdrawal_tv:
                if (etMoney.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(mContext, "请输入金额");
                    return;
                }
                double amount;
                // Text that is not a number gets the same prompt as an empty field, and nothing is
                // sent.
                try {
                    amount = Double.parseDouble(etMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(mContext, "请输入金额");
                    return;
                }
                // Example: with a balance of "50.00", an amount of 60 is rejected and 50 is
                // allowed.
                if (amount > Double.parseDouble(money)) {
                    ToastUtils.showToast(mContext, "提现金额不能大于余额");
                    return;
                }
                // Amounts below 1 are rejected, so 0.5 fails and 1 passes.
                if (amount < 1) {
                    ToastUtils.showToast(mContext, "提现金额不能少于1元");
                    return;
                }
                // The flag "false" means no payment password exists yet. The user is sent to
                // PayPasActivity and this screen closes, so they must reopen it after setting one.
                if (payPwd.equals("false")) {
                    ToastUtils.showToast(mContext, "请设置支付密码");
                    goToActivity(PayPasActivity.class);
                    finish();
                } else {
                    // Dims the screen before the popup opens; the dismiss listener below undims it
                    // however the popup closes.
                    setDarkWindow(true);
                    // The popup is anchored on the withdraw button. When the password is entered,
                    // its callback hands the typed code to withdrawMoney.
                    PassValitationPopwindow passValitationPopwindow = new PassValitationPopwindow(WithdrawalActivity.this, mContext.findViewById(R.id.withdrawal_tv),
                            null, new PassValitationPopwindow.OnInputNumberCodeCallback() {
                        @Override
                        public void onSuccess(String inputPasscode) {
                            withdrawMoney(inputPasscode);

                        }
                    });
                    passValitationPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setDarkWindow(false);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 设置背景阴影
     *
     * @param dark
     */
    public void setDarkWindow(boolean dark) {
        // change view alpha
        if (mDialogView == null) {
            // On the first call, builds a full-size black view at 60% alpha and adds it on top of
            // the content FrameLayout. Later calls only toggle its visibility.
            mDialogView = new View(this);
            mDialogView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mDialogView.setVisibility(View.VISIBLE);
            mDialogView.setBackgroundColor(Color.parseColor("#000000"));
            mDialogView.setAlpha(0.6f);
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
            decorView.addView(mDialogView);
        }

        if (dark) {
            mDialogView.setVisibility(View.VISIBLE);
        } else {
            // GONE instead of INVISIBLE, so the hidden overlay takes no layout space and receives
            // no touches.
            mDialogView.setVisibility(View.GONE);
        }
    }


    private void http(String payPwd) {
        Map<String, String> param = new HashMap<>();
        param.put("money", payPwd);
    }


    /**
     * 提交提现
     *
     * @param payPwd 支付密码
     */
    private void withdrawMoney(String payPwd) {
        // The request carries the uid stored in SPUtils (empty string if none), a fixed type of
        // "1", the amount re-read as text from etMoney, and the password code from the popup.
        Map<String, String> param = new HashMap<>();
        param.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        param.put("type", "1");
        param.put("money", etMoney.getText().toString().trim());
        param.put("payPwd", payPwd);
        // addSubscribe runs withdrawAliMoneyV2, and BaseObserver routes the result to onSuccess or
        // onFail.
        addSubscribe(createAdd(ApiMoneyService.class).withdrawAliMoneyV2(param), new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String o, String message) {
                ToastUtils.showToast(mContext, "发起提现成功！");
                //提现成功
                finish();
            }

            // On failure, closes any loading dialog, shows the server's error text and closes the
            // screen.
            @Override
            protected void onFail(int errorCode, String error) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, error);
                finish();
            }
        });
    }
}
