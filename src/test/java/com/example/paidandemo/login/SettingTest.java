/*
 * Exercises SettingActivity's logout, account-cancellation and about items. confirm clicks an
 * item, captures the confirmation dialog's text and presses confirm or deny. landsOnSignIn follows
 * the chain from SettingActivity to OneKeyLoginActivity and on to LoginActivity. Session state is
 * read back through pref, where "" means the key is cleared.
 */
package com.example.paidandemo.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.LoginActivity;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.activity.other.AboutMyActivity;
import com.example.paidandemo.activity.other.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings: logging out, cancelling the account, and the about page. */
public class SettingTest extends LoginCase {

    /** Clicks an item and answers its confirmation dialog; returns the dialog's texts. */
    private static String confirm(Activity setting, int item, boolean yes) {
        click(setting, item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The texts are captured before a button is pressed, because pressing either one must
        // close the dialog.
        String shown = texts(dialog.getWindow().getDecorView()).toString();
        dialog.findViewById(yes ? R.id.tv_exit_confirm : R.id.tv_exit_deny).performClick();
        assertFalse(dialog.isShowing());
        return shown;
    }

    /** Waits for the sign-in screen that a logout or cancellation opens, and follows it to LoginActivity. */
    private static void landsOnSignIn(Activity setting) {
        // The redirect is awaited rather than asserted at once, and the settings screen must also
        // finish.
        idleUntil(() -> nextName(setting) != null);
        assertTrue(setting.isFinishing());
        Activity oneKey = next(setting);
        assertTrue(oneKey instanceof OneKeyLoginActivity);
        idleUntil(() -> nextName(oneKey) != null);
        // take consumes the intent that OneKeyLoginActivity started, rather than only peeking at
        // its name.
        assertEquals(LoginActivity.class.getName(), take(oneKey));
    }

    @Test
    public void logoutClearsTheSessionAndOpensSignIn() {
        signIn("1");
        SettingActivity setting = start(SettingActivity.class);
        assertTrue(confirm(setting, R.id.ll_logout, false).contains("确定退出登录吗?"));
        // After the deny button, pending work is allowed to settle before the test checks that
        // nothing started and uid is still "1".
        idleUntilAnswered();
        assertNull(nextName(setting));
        assertEquals("1", pref("uid"));

        confirm(setting, R.id.ll_logout, true);
        landsOnSignIn(setting);
        assertEquals("", pref("uid"));
    }

    @Test
    public void cancelledAccountCanNoLongerSignIn() {
        signIn("2");
        SettingActivity setting = start(SettingActivity.class);
        // Here the confirm button is pressed, so cancellation proceeds straight to the sign-in
        // chain.
        assertTrue(confirm(setting, R.id.ll_zhuxiao, true).contains("确定申请注销吗?"));
        landsOnSignIn(setting);
        assertTrue(ShadowToast.showedToast("注销成功"));
        assertEquals("", pref("uid"));
        assertEquals("", pref("authorization"));
        // Cancellation clears uid and authorization but leaves teamYes at "yes".
        assertEquals("yes", pref("teamYes"));

        LoginActivity login = signInWith("13900000000", "123456");
        assertNull(nextName(login));
        // The number is refused afterwards as unregistered, so the cancellation reached the
        // server.
        assertEquals("该手机号未注册", toast());
    }

    @Test
    public void signedOutSettingsOfferOnlyAbout() {
        SettingActivity setting = start(SettingActivity.class);
        // With no stored session, both account items are hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.ll_logout).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.ll_zhuxiao).getVisibility());
        click(setting, R.id.ll_about_my);
        Activity about = next(setting);
        assertTrue(about instanceof AboutMyActivity);
        // The version shown here matches the "2.0.6" stored in num, as SignInTest checks.
        assertTrue(texts(about).contains("当前版本：v2.0.6"));
    }
}
