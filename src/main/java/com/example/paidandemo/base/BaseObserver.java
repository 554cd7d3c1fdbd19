/*
 * RxJava observer base that unwraps each BaseJson by its code and drives a view's loading
 * indicator. onNext hides loading first. SUCCESS calls onSuccess with data and message, RELOGIN
 * logs the user out and opens the login screen before reporting failure, VERSION_ERROR and unknown
 * codes go through onError, and USER_FAIL gets no callback. Network and parsing errors also reach
 * onError, where ExceptionHandler turns them into an ApiException for onFail.
 */
package com.example.paidandemo.base;

import android.content.Intent;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.httpconfig.ApiException;
import com.example.paidandemo.httpconfig.BaseJson;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.httpconfig.ExceptionHandler;
import com.example.paidandemo.imchat.util.ChatUtil;
import com.example.paidandemo.manager.AppManager;
import com.example.paidandemo.utils.SPUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Unwraps BaseJson and routes it by code. Success goes to onSuccess and failures to onError,
 * which hands their code and message to onFail;
 * loading is shown on start and hidden on every exit.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseJson<T>> {
    /**
     * Null when the no-argument constructor is used; every loading call checks for that.
     */
    private IBaseView baseView;

    public BaseObserver() {
    }

    public BaseObserver(IBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    protected abstract void onSuccess(T t, String message);

    protected abstract void onFail(int code, String message);

    @Override
    public void onNext(BaseJson<T> baseJson) {
        if (baseView != null) {
            baseView.hideLoading();
        }
        int code = baseJson.getCode();
        String message = baseJson.getMsg();
        if (code == Constants.SUCCESS) {
            onSuccess(baseJson.getData(), baseJson.getMsg());
        } else if (code == Constants.RELOGIN) {
            // Clears all stored preferences, then writes back only the teamYes and versionYes
            // flags. It closes every activity and the chat socket service and starts the login
            // screen; NEW_TASK is needed because it starts from the application context, not an
            // activity.
            baseJson.getData();
            SPUtils.clear(MyApplication.getContext());
            SPUtils.put(MyApplication.getContext(), "teamYes", "yes");
            SPUtils.put(MyApplication.getContext(), "versionYes", "no");
            AppManager.getAppManager().finishAllActivity();
            ChatUtil.getjWebSClientService().onDestroy();
            Intent intent = new Intent(MyApplication.getContext(), OneKeyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
            // After the logout, onFail still receives the RELOGIN code and message.
            onError(new ApiException(code, message));
        } else if (code == Constants.VERSION_ERROR) {
            onError(new ApiException(code, message));
        } else if (code == Constants.USER_FAIL) {
            // 不做处理
        } else {
            onError(new ApiException(code, message));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The exception handler runs before loading is hidden; the caller's onFail gets its code.
        ApiException ex = ExceptionHandler.handleException(e);
        onFail(ex.getCode(), ex.getMessage());
        if (baseView != null) {
            baseView.hideLoading();
        }
    }

    @Override
    public void onComplete() {
        if (baseView != null) {
            baseView.hideLoading();
        }
    }
}
