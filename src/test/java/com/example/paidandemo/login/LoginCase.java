package com.example.paidandemo.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.paidandemo.AppTest;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.LoginActivity;
import com.example.paidandemo.utils.SPUtils;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import server.Server;

/** What the sign-in and account tests share: typing, toasts, the stored session and the SMS inbox. */
abstract class LoginCase extends AppTest {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void idleUntilToast(String text) {
        idleUntil(() -> text.equals(toast()));
    }

    static String pref(String key) {
        return String.valueOf(SPUtils.get(MyApplication.getContext(), key, ""));
    }

    /**
     * The code the server sent by SMS for kind (register, forget, binding) and mobile. The server
     * puts it in getSms*'s msg, which the app does not show (a phone would get it by SMS).
     */
    @SuppressWarnings("unchecked")
    static String sms(String kind, String mobile) {
        try {
            Field f = Server.class.getDeclaredField("codes");
            f.setAccessible(true);
            return ((Map<String, String>) f.get(null)).get(kind + ":" + mobile);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the activity started last (Robolectric keeps one list for the app) and gives its class name. */
    static String take(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Asks for an SMS code on a screen with et_mobile / tv_obtain_code and waits for it. */
    static String obtainCode(Activity activity, String kind, String mobile) {
        type(activity, R.id.et_mobile, mobile);
        click(activity, R.id.tv_obtain_code);
        idleUntilToast("获取成功");
        return sms(kind, mobile);
    }

    /** Password sign-in on a new LoginActivity; waits until it moves on or shows a message. */
    static LoginActivity signInWith(String mobile, String pwd) {
        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, pwd);
        click(login, R.id.tv_login);
        idleUntil(() -> nextName(login) != null || toast() != null);
        return login;
    }
}
