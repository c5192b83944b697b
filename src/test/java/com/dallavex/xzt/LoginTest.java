package com.dallavex.xzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.xzt.ui.login.LoginActivity;
import com.dallavex.xzt.utils.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
        waitFor(() -> !activity.findViewById(R.id.btn_code).isEnabled());
        ((EditText) activity.findViewById(R.id.et_code)).setText(StubServer.codeFor(phone));
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);
        assertTrue(LoginUtils.isLogin());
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
}
