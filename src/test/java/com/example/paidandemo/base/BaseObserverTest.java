/*
 * Checks how BaseObserver sends a decoded BaseJson answer, or a stream error, to its two
 * callbacks. Each answer is written as JSON text, parsed by Gson into BaseJson<String> and emitted
 * through Observable.just, which delivers synchronously. The recorded calls list is therefore
 * complete when subscribe returns. Each callback adds one entry, and most assertions compare the
 * whole list as its toString.
 */
package com.example.paidandemo.base;

import android.content.Intent;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.httpconfig.BaseJson;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.httpconfig.ExceptionHandler;
import com.example.paidandemo.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

/** BaseObserver routes each answer by its code: success, re-login, silent failure and errors. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    private BaseObserver<String> observer() {
        return new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, String message) {
                calls.add("success:" + s);
            }

            @Override
            protected void onFail(int code, String message) {
                calls.add("fail:" + code + ":" + message);
            }
        };
    }

    private void answer(int code, String msg, String data) {
        // msg and data are pasted in without escaping, so they must not contain quotes or
        // backslashes.
        String json = "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":\"" + data + "\"}";
        BaseJson<String> baseJson = new Gson().fromJson(json, new TypeToken<BaseJson<String>>() {
        }.getType());
        Observable.just(baseJson).subscribe(observer());
    }

    @Test
    public void successHandsTheDataOn() {
        answer(Constants.SUCCESS, "ok", "x");
        // A success answer reaches only onSuccess, with the data string as its first argument.
        assertEquals("[success:x]", calls.toString());
    }

    @Test
    public void otherCodesReachOnFailWithTheirMessage() {
        answer(500, "密码错误", "");
        answer(Constants.VERSION_ERROR, "版本过低", "");
        assertEquals("[fail:500:密码错误, fail:" + Constants.VERSION_ERROR + ":版本过低]", calls.toString());
    }

    @Test
    public void userFailIsSilent() {
        answer(Constants.USER_FAIL, "x", "");
        // A USER_FAIL answer must reach neither callback.
        assertEquals(0, calls.size());
    }

    @Test
    public void reloginClearsTheSessionAndOpensSignIn() {
        SPUtils.put(MyApplication.getContext(), "uid", "7");
        // A re-login answer still reaches onFail with its message, and it also has side effects
        // checked below.
        answer(Constants.RELOGIN, "请重新登录", "");
        assertEquals("[fail:" + Constants.RELOGIN + ":请重新登录]", calls.toString());
        assertEquals("", SPUtils.get(MyApplication.getContext(), "uid", ""));
        // The started intent is read from the application's shadow and must name
        // OneKeyLoginActivity; the stored uid must be back to the empty default.
        Intent next = Shadows.shadowOf((android.app.Application) MyApplication.getContext()).getNextStartedActivity();
        assertEquals(OneKeyLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void networkErrorsReachOnFail() {
        // A ConnectException arrives through onError; it must become exactly one onFail carrying
        // ExceptionHandler.NETWORK_ERROR, whatever the message text.
        Observable.<BaseJson<String>>error(new ConnectException()).subscribe(observer());
        assertEquals(1, calls.size());
        assertEquals(true, calls.get(0).startsWith("fail:" + ExceptionHandler.NETWORK_ERROR + ":"));
    }
}
