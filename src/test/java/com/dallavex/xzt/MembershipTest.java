/*
 * Checks how the launcher treats logged-out and unpaid users. Logged out, the alarm button and the
 * mine-tab button both start LoginActivity. A logged-in user without membership gets a VIP prompt
 * whose confirm button opens UnlockFunctionActivity. The test also pins the order and visibility
 * of the three tab fragments.
 */
package com.dallavex.xzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.dallavex.xzt.ui.HomeFragment2;
import com.dallavex.xzt.ui.MainActivity;
import com.dallavex.xzt.ui.ThreeFragment;
import com.dallavex.xzt.ui.TwoProFragment;
import com.dallavex.xzt.ui.buy.UnlockFunctionActivity;
import com.dallavex.xzt.ui.login.LoginActivity;
import com.dallavex.xzt.utils.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

public class MembershipTest extends ServerTest {
    @Test
    public void launcherTabsAndLoggedOutButtonsOpenLogin() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The fragment manager lists the tabs in the order home, two, mine, and only the first is
        // visible at launch.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof HomeFragment2 && tabs.get(0).isVisible());
        assertTrue(tabs.get(0).getView().findViewById(R.id.tv_title) != null);
        assertTrue(tabs.get(1) instanceof TwoProFragment && tabs.get(1).isHidden());
        assertTrue(tabs.get(2) instanceof ThreeFragment && tabs.get(2).isHidden());
        activity.findViewById(R.id.btn_jingbao).performClick();
        // Logged out, the click starts the login screen instead of the alarm action.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((RadioButton) activity.findViewById(R.id.tab_mine)).setChecked(true);
        // The tab switch runs as a fragment transaction on the main looper, so it only takes
        // effect after idling.
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.get(2).isVisible() && tabs.get(0).isHidden());
        activity.findViewById(R.id.btn_hkj).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidUserGetsUnlockPromptLeadingToVip() {
        loginNewUser();
        // A fresh login is not a member, which is what makes the prompt appear.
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
