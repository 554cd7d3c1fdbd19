/*
 * Drives the register and forgot-password screens, both reached from LoginActivity, against the
 * test server. Each test opens its screen with from and asks for a code through obtainCode, which
 * reads the code from the server's stored map rather than from the UI. It then fills the form with
 * submit and checks the toast, whether the screen finishes, and what a later password sign-in
 * through signInWith accepts. 13800000000 with 123456 acts as an existing account, while
 * 13600000000 stays unregistered unless registration succeeds.
 */
package com.example.paidandemo.login;

import android.app.Activity;
import android.widget.TextView;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.ForgetPasswordActivity;
import com.example.paidandemo.activity.login.LoginActivity;
import com.example.paidandemo.activity.login.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registering and resetting the password with an SMS code, both entered from the sign-in screen. */
public class AccountCodeTest extends LoginCase {

    /**
     * Clicking tv_register yields RegisterActivity and clicking tv_forget_password yields
     * ForgetPasswordActivity; the LoginActivity itself is not returned.
     */
    private static Activity from(int id) {
        LoginActivity login = start(LoginActivity.class);
        click(login, id);
        return next(login);
    }

    /**
     * Both forms share these three field ids and differ only in the submit button, tv_register or
     * tv_submit; an empty code string leaves the field blank.
     */
    private static void submit(Activity screen, String code, String pwd, String pwd2, int button) {
        type(screen, R.id.et_verification_code, code);
        type(screen, R.id.et_new_pas, pwd);
        type(screen, R.id.et_confirm_pas, pwd2);
        click(screen, button);
    }

    @Test
    public void registerWithSmsCodeThenSignIn() {
        Activity register = from(R.id.tv_register);
        assertTrue(register instanceof RegisterActivity);
        // The code is stored under "register:13600000000", so the test never depends on what the
        // app displays.
        String code = obtainCode(register, "register", "13600000000");
        TextView obtain = register.findViewById(R.id.tv_obtain_code);
        // The countdown suffix appears only after a successful request, and the disabled button
        // proves a second request is blocked meanwhile.
        idleUntil(() -> obtain.getText().toString().endsWith("秒后重新获取"));
        assertFalse(obtain.isEnabled());

        type(register, R.id.et_name, "李队长");
        click(register, R.id.rb_construction_team);
        submit(register, code, "abc123", "abc123", R.id.tv_register);
        idleUntil(register::isFinishing);
        assertEquals("注册成功，请登录!", toast());

        // Signing in with the new credentials proves the account exists; nickName comes from the
        // et_name typed above, and type "2" follows the construction-team choice.
        Activity main = next(signInWith("13600000000", "abc123"));
        assertTrue(main instanceof MainActivity);
        assertEquals("13600000000", pref("mobile"));
        assertEquals("李队长", pref("nickName"));
        assertEquals("2", main.getIntent().getStringExtra("type"));
    }

    @Test
    public void registerRefusesTakenNumberMismatchAndWrongCode() {
        Activity register = from(R.id.tv_register);
        type(register, R.id.et_mobile, "13800000000");
        click(register, R.id.tv_obtain_code);
        idleUntilToast("该手机号已注册");
        // The number is already taken, so no countdown starts and the button stays enabled.
        assertTrue(register.findViewById(R.id.tv_obtain_code).isEnabled());

        String code = obtainCode(register, "register", "13600000000");
        submit(register, "", "abc123", "abc123", R.id.tv_register);
        // Read with no wait, so the empty-code and mismatch messages must be shown synchronously
        // on click.
        assertEquals("请输入验证码", toast());
        submit(register, code, "abc123", "abc124", R.id.tv_register);
        assertEquals("两次输入的密码不一致", toast());
        assertFalse(register.isFinishing());

        // a wrong code (REGISTER_CODE_ERROR) closes the page
        submit(register, code.equals("000000") ? "111111" : "000000", "abc123", "abc123", R.id.tv_register);
        idleUntilToast("验证码错误");
        assertTrue(register.isFinishing());
        // The failed registration left 13600000000 unknown, so sign-in stays on LoginActivity with
        // the not-registered message.
        assertEquals("该手机号未注册", toast(signInWith("13600000000", "abc123")));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        Activity forget = from(R.id.tv_forget_password);
        assertTrue(forget instanceof ForgetPasswordActivity);
        String code = obtainCode(forget, "forget", "13800000000");
        submit(forget, code, "654321", "654321", R.id.tv_submit);
        idleUntil(forget::isFinishing);
        assertEquals("修改成功", toast());

        // Old password refused and new one accepted: the reset changed the server's stored
        // password.
        assertEquals("密码错误", toast(signInWith("13800000000", "123456")));
        assertTrue(next(signInWith("13800000000", "654321")) instanceof MainActivity);
    }

    @Test
    public void resetRefusesUnknownNumberAndWrongCode() {
        Activity forget = from(R.id.tv_forget_password);
        type(forget, R.id.et_mobile, "13600000000");
        click(forget, R.id.tv_obtain_code);
        // The reset flow refuses to send a code to an unregistered number.
        idleUntilToast("该手机号未注册");

        String code = obtainCode(forget, "forget", "13800000000");
        submit(forget, code, "654321", "654320", R.id.tv_submit);
        assertEquals("两次输入的密码不一致", toast());
        // a wrong code (FORGET_PASSWORD_ERROR) closes the page and keeps the password
        submit(forget, code.equals("000000") ? "111111" : "000000", "654321", "654321", R.id.tv_submit);
        idleUntilToast("验证码错误");
        assertTrue(forget.isFinishing());
        // After the wrong code, the original 123456 still signs in.
        assertTrue(next(signInWith("13800000000", "123456")) instanceof MainActivity);
    }

    /** The message a sign-in attempt ended with; it must not have left the screen. */
    private static String toast(LoginActivity login) {
        // Unlike the no-argument toast, this overload first checks that the sign-in screen started
        // nothing.
        assertEquals(null, nextName(login));
        return toast();
    }
}
