/*
 * Checks the login screen against StubServer. A code login stores the session and closes the
 * screen, and a wrong code or password shows the server's message. One-click login needs the
 * device's line number, and a malformed phone is refused before any code is sent.
 */
package com.dallavex.xzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.dallavex.frame.mylibrary.cache.CommonFunction;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.xzt.ui.login.LoginActivity;
import com.dallavex.xzt.utils.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

public class LoginTest extends ServerTest {
    @Test
    public void codeLoginStoresSessionAndClosesScreen() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        String phone = newPhone();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.btn_code).performClick();
        // Waiting for the disabled code button means the code request has been handled before
        // codeFor is read.
        waitFor(() -> !activity.findViewById(R.id.btn_code).isEnabled());
        ((EditText) activity.findViewById(R.id.et_code)).setText(StubServer.codeFor(phone));
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);
        assertTrue(LoginUtils.isLogin());
        // For a new user the stored entityName is the phone, the level is "0" and there is no
        // membership.
        assertEquals(phone, SPUtils.getInstance().get("entityName", ""));
        assertEquals("0", SPUtils.getInstance().get("level", ""));
        assertFalse(LoginUtils.isMember());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(newPhone());
        ((EditText) activity.findViewById(R.id.et_code)).setText("0000");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginUtils.isLogin());
    }

    @Test
    public void passwordAndOneClickLogin() {
        String phone = newPhone();
        LoginActivity first = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) first.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) first.findViewById(R.id.et_password)).setText("secret1");
        // Password login for a new phone succeeds and closes the screen; the same phone is reused
        // below.
        first.findViewById(R.id.btn_login_pass).performClick();
        waitFor(first::isFinishing);
        assertEquals(phone, SPUtils.getInstance().get("entityName", ""));

        // Clears the stored session so the second screen starts logged out.
        CommonFunction.clearLogin();
        LoginActivity second = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) second.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) second.findViewById(R.id.et_password)).setText("wrong");
        second.findViewById(R.id.btn_login_pass).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Runs pending main-thread work before the next click.
        ShadowLooper.idleMainLooper();
        second.findViewById(R.id.btn_one_key).performClick();
        // The toast shows right away, without waiting on the server.
        assertEquals("未检测到本机号码，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // Giving the device the same number makes one-click login go through.
        shadowOf(second.getSystemService(TelephonyManager.class)).setLine1Number(phone);
        second.findViewById(R.id.btn_one_key).performClick();
        waitFor(second::isFinishing);
        assertTrue(LoginUtils.isLogin());
    }

    @Test
    public void badPhoneGetsNoCode() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("12345");
        activity.findViewById(R.id.btn_code).performClick();
        // A five-digit phone is refused locally: the toast is there at once and the button stays
        // enabled.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btn_code).isEnabled());
    }
}
