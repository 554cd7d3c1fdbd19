/*
 * Shows the user's balance, a withdrawal button and two record tabs. On every onResume the
 * activity asks for the profile of the stored uid; a non-null response is cached in personDataBean
 * and its balance is displayed. The withdrawal button reads that cache, so it does nothing until a
 * profile has arrived. When it does act, it passes the balance and the pay-password value on to
 * WithdrawalActivity. The tabs hold a charge record fragment and a withdrawal record fragment in a
 * ViewPager.
 */
package com.example.paidandemo.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.wallet.WithdrawalActivity;
import com.example.paidandemo.adapter.SimpleFragmentPagerAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.fragment.other.ChargeRecordFragment;
import com.example.paidandemo.fragment.other.WithdrawalsRecordFragment;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包：余额（个人资料的 user_money）、提现入口，以及充值记录和提现记录两个标签页。
 */
public class MyWalletActivity extends BaseActivity {
    private TextView tvBalance;
    /**
     * The last profile received. It is null until the first successful response, and it stays
     * unchanged when a later request fails or returns null.
     */
    private PersonDataBean personDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("我的钱包");
        toolbar.setNavigationOnClickListener(view -> finish());

        tvBalance = findViewById(R.id.tv_balance);
        findViewById(R.id.tv_withdrawal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile has not arrived yet: there is no balance to pass on.
                if (personDataBean == null) {
                    return;
                }
                // WithdrawalActivity reads both without null checks; "false" means no pay password.
                Bundle bundle = new Bundle();
                // Example: a profile with user_money "12.50" and paypwd null sends money "12.50"
                // and payPwd "false".
                bundle.putString("money", personDataBean.getUser_money() == null ? "0" : personDataBean.getUser_money());
                bundle.putString("payPwd", personDataBean.getPaypwd() == null ? "false" : personDataBean.getPaypwd());
                startActivity(WithdrawalActivity.class, bundle);
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new ChargeRecordFragment());
        fragments.add(new WithdrawalsRecordFragment());
        titles.add("充值记录");
        titles.add("提现记录");
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With the limit equal to the tab count, both record fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // The tab labels come from the titles given to the pager adapter, in the same order as the
        // fragments.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so the balance is current after a withdrawal.
        httpMyData();
    }

    /**
     * 个人资料，取余额和是否设置了支付密码
     */
    private void httpMyData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(SPUtils.get(mContext, "uid", "")));
        addSubscribe(createAdd(ApiJavaService.class).findMyUserByUserId(map), new BaseObserver<PersonDataBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(PersonDataBean data, String msg) {
                // A null body leaves both the cached profile and the shown balance as they were.
                if (data == null) {
                    return;
                }
                personDataBean = data;
                // A missing balance is shown as "0", the same value the withdrawal button would
                // pass.
                tvBalance.setText(data.getUser_money() == null ? "0" : data.getUser_money());
            }
        });
    }
}
