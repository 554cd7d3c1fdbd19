/*
 * Simulates the WeChat callback by passing SendAuth.Resp objects to WXEntryActivity.onResp. It
 * then follows WeChatLoginActivity either to BindingActivity, when the server has no phone for
 * that code, or straight to MainActivity. Binding reuses obtainCode with the "binding" kind and
 * checks that no uid is stored until a phone is bound. Further tests set SIM and data on
 * ShadowTelephonyManager so OneKeyLoginActivity shows its dialog page, and run AlipayLoginActivity
 * where its sign-in fails. The first test relies on server state carrying over: after "wx-code-1"
 * is bound, the same code signs in directly.
 */
package com.example.paidandemo.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.AlipayLoginActivity;
import com.example.paidandemo.activity.login.BindingActivity;
import com.example.paidandemo.activity.login.LoginActivity;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.activity.login.WeChatLoginActivity;
import com.example.paidandemo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** WeChat and Alipay sign-in, as far as they run without those apps, and binding a phone after them. */
public class ThirdPartySignInTest extends LoginCase {

    /** WeChat comes back to WXEntryActivity with its answer; returns what that screen started. */
    private static Activity weChatAnswers(int errCode, String code) {
        // setup() brings the entry screen fully up before the answer is delivered; it must finish
        // whatever the errCode.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        // Returns null when the entry screen started nothing, as for a cancelled answer.
        return nextName(entry) == null ? null : next(entry);
    }

    /** WeChat sign-in with an account that has no phone yet: the binding screen. */
    private static Activity weChatToBinding(String code) {
        Activity weChat = weChatAnswers(BaseResp.ErrCode.ERR_OK, code);
        assertTrue(weChat instanceof WeChatLoginActivity);
        idleUntil(() -> nextName(weChat) != null);
        assertTrue(weChat.isFinishing());
        Activity binding = next(weChat);
        assertTrue(binding instanceof BindingActivity);
        // No session exists yet: the stored uid stays empty until a phone is bound, and the
        // binding screen receives loginType "2".
        assertEquals("2", binding.getIntent().getStringExtra("loginType"));
        assertEquals("", pref("uid"));
        return binding;
    }

    @Test
    public void weChatSignInBindsAPhoneThenSignsInDirectly() {
        Activity binding = weChatToBinding("wx-code-1");
        assertTrue(texts(binding).contains("绑定手机号"));
        // obtainCode fills et_mobile, waits for the success toast and returns the code stored
        // under "binding:13600000000", which then goes into the code field.
        type(binding, R.id.et_verification_code, obtainCode(binding, "binding", "13600000000"));
        click(binding, R.id.tv_binding);
        idleUntil(() -> nextName(binding) != null);
        assertEquals("绑定成功!", toast());
        assertEquals(MainActivity.class.getName(), take(binding));
        assertTrue(binding.isFinishing());
        // Captured so the second sign-in can prove it reached the same account.
        String uid = pref("uid");
        assertEquals("13600000000", pref("mobile"));

        // the same WeChat account now has a phone: no binding, straight to the main screen
        signIn("");
        // The same code again must now go straight to MainActivity and restore that uid.
        Activity weChat = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        idleUntil(() -> nextName(weChat) != null);
        assertEquals(MainActivity.class.getName(), nextName(weChat));
        assertEquals(uid, pref("uid"));
    }

    @Test
    public void bindingNeedsTheRightCode() {
        Activity binding = weChatToBinding("wx-code-2");
        String code = obtainCode(binding, "binding", "13600000000");
        click(binding, R.id.tv_binding);
        // Clicking with no code shows its message synchronously, with no wait.
        assertEquals("请输入验证码", toast());
        // a wrong code (REGISTER_CODE_ERROR) closes the page without a session
        type(binding, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(binding, R.id.tv_binding);
        idleUntilToast("验证码错误");
        assertTrue(binding.isFinishing());
        // The screen closes without starting anything or storing a uid.
        assertNull(nextName(binding));
        assertEquals("", pref("uid"));
    }

    @Test
    public void weChatCancelStartsNothing() {
        // A cancelled answer starts nothing and is reported with its own toast.
        assertNull(weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("取消登录", toast());
    }

    @Test
    public void oneKeyPageWithSimAndDataOpensAlipaySignIn() {
        // A ready SIM and enabled data make OneKeyLoginActivity show its dialog page instead of
        // forwarding straight to LoginActivity.
        ShadowTelephonyManager phone = Shadows.shadowOf((TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE));
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setDataEnabled(true);
        OneKeyLoginActivity oneKey = start(OneKeyLoginActivity.class);
        // the carrier's page comes up over the entry screen with the app's own buttons on it
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.login_alipay) != null);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        // each control shows its placeholder shape
        assertNotNull(page.findViewById(R.id.login_alipay).getBackground());
        assertNotNull(page.findViewById(R.id.login_wechat).getBackground());
        // The click must start AlipayLoginActivity and dismiss the page.
        page.findViewById(R.id.login_alipay).performClick();
        assertEquals(AlipayLoginActivity.class.getName(), nextName(oneKey));
        assertFalse(page.isShowing());
    }

    @Test
    public void alipayWithoutTheAppReturnsToPasswordSignIn() {
        AlipayLoginActivity alipay = start(AlipayLoginActivity.class);
        // the sign-in page opens only once the server's auth info was handed to Alipay
        idleUntil(() -> nextName(alipay) != null);
        // The failed authorization returns to password sign-in with a toast, finishes the screen
        // and stores no session.
        assertEquals(LoginActivity.class.getName(), nextName(alipay));
        assertEquals("授权失败", toast());
        assertTrue(alipay.isFinishing());
        assertEquals("", pref("uid"));
    }
}
