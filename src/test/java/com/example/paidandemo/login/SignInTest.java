/*
 * Covers the routing of OneKeyLoginActivity, password sign-in through signInWith, and the
 * agreement links. OneKeyLoginActivity goes to LoginActivity when the SIM setup used in
 * ThirdPartySignInTest is absent, and to MainActivity when a session is stored. Sign-in success is
 * checked through the stored preferences, and each failure through its toast, with nothing
 * started. The agreement pages must be both loaded into the WebView and actually served over HTTP
 * from Constants.IP7.
 */
package com.example.paidandemo.login;

import android.app.Activity;
import android.webkit.WebView;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.LoginActivity;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.activity.login.privat.WebViewActivity1;
import com.example.paidandemo.activity.login.privat.WebViewActivity2;
import com.example.paidandemo.httpconfig.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The entry screen, password sign-in and the agreement pages it links to. */
public class SignInTest extends LoginCase {

    @Test
    public void oneKeyWithoutCarrierHandsOverToPasswordSignIn() {
        OneKeyLoginActivity oneKey = start(OneKeyLoginActivity.class);
        idleUntil(() -> nextName(oneKey) != null);
        // Without a ready SIM and enabled data, OneKeyLoginActivity hands over to password sign-in
        // and finishes.
        assertEquals(LoginActivity.class.getName(), nextName(oneKey));
        assertTrue(oneKey.isFinishing());
        // the stored version number came with the version answer
        idleUntil(() -> "2.0.6".equals(pref("num")));
    }

    @Test
    public void storedSessionSkipsSignIn() {
        signIn("1");
        // Only create() runs, with no idling, so the redirect to MainActivity must happen inside
        // onCreate when a session is stored.
        OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), nextName(oneKey));
        assertTrue(oneKey.isFinishing());
    }

    @Test
    public void rightPasswordStoresSessionAndOpensMain() {
        LoginActivity login = signInWith("13800000000", "123456");
        Activity main = next(login);
        assertTrue(main instanceof MainActivity);
        // This account opens MainActivity with type "1", while a construction-team registration
        // gets "2".
        assertEquals("1", main.getIntent().getStringExtra("type"));
        assertTrue(login.isFinishing());
        assertEquals("1", pref("uid"));
        assertEquals("13800000000", pref("mobile"));
        assertEquals("张经理", pref("nickName"));
        assertFalse(pref("authorization").isEmpty());
    }

    @Test
    public void wrongInputShowsItsMessageAndStays() {
        // Each row holds mobile, password and expected message, mixing form checks (empty or short
        // number, empty password) with server answers.
        String[][] cases = {
                {"13800000000", "654321", "密码错误"},
                {"13600000000", "123456", "该手机号未注册"},
                {"", "123456", "请输入手机号"},
                {"1380000", "123456", "手机号格式不正确"},
                {"13800000000", "", "请输入密码"},
        };
        for (String[] c : cases) {
            // signInWith resets ShadowToast first, so toast() reads only this attempt's message.
            LoginActivity login = signInWith(c[0], c[1]);
            assertEquals(c[2], toast());
            assertNull(nextName(login));
            assertFalse(login.isFinishing());
        }
        // None of the failed attempts stored a session.
        assertEquals("", pref("uid"));
    }

    @Test
    public void agreementLinksLoadTheServersPages() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_user_agreement);
        Activity user = next(login);
        assertTrue(user instanceof WebViewActivity2);
        assertTrue(texts(user).contains("注册协议"));
        assertPage(user, Constants.IP7 + "/user.html");

        click(login, R.id.tv_privacy_policy);
        Activity privacy = next(login);
        // An exact class match is used here, unlike the instanceof check above.
        assertEquals(WebViewActivity1.class, privacy.getClass());
        assertTrue(texts(privacy).contains("隐私协议"));
        assertPage(privacy, Constants.IP7 + "/privacy.html");
    }

    private static void assertPage(Activity activity, String url) throws Exception {
        WebView web = activity.findViewById(R.id.web_view);
        // The URL must be the one loaded into web_view, and the real server must also answer it.
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        // The "\\A" delimiter makes the Scanner return the whole body as one token; next() throws
        // on an empty body, which fails the test.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            assertTrue(s.next().contains("<"));
        }
    }
}
