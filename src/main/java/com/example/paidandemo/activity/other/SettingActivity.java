/*
 * Builds the settings menu and runs the account actions behind it. The stored "uid" preference
 * decides whether the logout and deregister rows are shown, and it is also the id sent to the
 * server. Both rows go through confirm, which runs the given action only after the confirm button.
 * On success each action requests OneKeyLoginActivity and calls finishAllActivity; they differ in
 * how much of SPUtils they wipe.
 */
package com.example.paidandemo.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.manager.AppManager;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.ExitRoomDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置：关于我们、退出登录（exitUser）和注销账号（cancelUser），后两项确认后回到登录页。
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("设置");
        toolbar.setNavigationOnClickListener(v -> finish());

        findViewById(R.id.ll_about_my).setOnClickListener(v -> goToActivity(AboutMyActivity.class));
        // 未登录时没有可退出或注销的账号
        if (StringUtils.isBlank(String.valueOf(SPUtils.get(mContext, "uid", "")))) {
            // The rows are only hidden; their click listeners are still attached below.
            findViewById(R.id.ll_logout).setVisibility(View.GONE);
            findViewById(R.id.ll_zhuxiao).setVisibility(View.GONE);
        }
        findViewById(R.id.ll_logout).setOnClickListener(v -> confirm("确定退出登录吗?", this::exitUser));
        findViewById(R.id.ll_zhuxiao).setOnClickListener(v -> confirm("确定申请注销吗?", this::httpCancel));
    }

    /**
     * Shared confirmation flow. Deny just dismisses. Confirm dismisses first and then runs
     * onConfirm, so the request starts after the dialog is gone. mDenyBT and mConfirmBT are read
     * directly as public fields of ExitRoomDialog.
     */
    private void confirm(String message, Runnable onConfirm) {
        ExitRoomDialog dialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, message);
        dialog.setCanceledOnTouchOutside(true);
        dialog.mDenyBT.setOnClickListener(v -> dialog.dismiss());
        dialog.mConfirmBT.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.run();
        });
        dialog.show();
    }

    //退出登录
    private void exitUser() {
        // The uid is read when the user confirms, not cached, so the request carries the value
        // stored at that moment.
        addSubscribe(createAdd(ApiJavaService.class).exitUser(String.valueOf(SPUtils.get(mContext, "uid", ""))), new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(Object o, String msg) {
                // Order matters. Subscribers get the logout event before uid is emptied, and the
                // login screen is requested before finishAllActivity runs.
                EventBusHelper.post("logout");
                // Only uid is reset here; every other stored preference survives logout.
                SPUtils.put(mContext, "uid", "");
                goToActivity(OneKeyLoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            protected void onFail(int code, String msg) {
                // On failure nothing local changes: uid stays stored and the user stays on this
                // screen.
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    //注销账号
    private void httpCancel() {
        // The same uid goes into a form map here, whereas exitUser passes it as a single argument.
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        addSubscribe(createAdd(ApiJavaService.class).cancelUser(map), new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(Object o, String msg) {
                // The toast is shown before navigation, so it appears over the login screen.
                ToastUtils.showToast(mContext, "注销成功");
                // clear 之后再写回这两个标记，只留下它们
                SPUtils.clear(mContext);
                SPUtils.put(mContext, "teamYes", "yes");
                SPUtils.put(mContext, "versionYes", "no");
                goToActivity(OneKeyLoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            protected void onFail(int code, String msg) {
                // As with logout, a failure leaves the stored data and this screen untouched.
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
