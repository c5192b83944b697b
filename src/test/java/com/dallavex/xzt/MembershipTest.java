package com.dallavex.xzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.RadioButton;

import com.dallavex.xzt.ui.MainActivity;
import com.dallavex.xzt.ui.buy.UnlockFunctionActivity;
import com.dallavex.xzt.ui.login.LoginActivity;
import com.dallavex.xzt.utils.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class MembershipTest extends ServerTest {
    @Test
    public void loggedOutButtonsOpenLogin() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_jingbao).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((RadioButton) activity.findViewById(R.id.tab_mine)).setChecked(true);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_hkj).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidUserGetsUnlockPromptLeadingToVip() {
        loginNewUser();
        assertFalse(LoginUtils.isMember());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_jingbao).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开通VIP", shadowOf(prompt).getTitle().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnlockFunctionActivity.class.getName(), next.getComponent().getClassName());
    }
}
