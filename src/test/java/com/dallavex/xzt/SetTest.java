/*
 * Covers the settings area. Each settings entry opens its screen, and confirmed account deletion
 * ends the login and opens LoginActivity. A new reminder with one leave entry shows in both lists.
 * Screens started by clicks are taken from the application's queue of started activities and built
 * from those intents, so each step runs on the intent the previous one sent.
 */
package com.dallavex.xzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavex.xzt.ui.mine.LogooffActivity;
import com.dallavex.xzt.ui.mine.SetActivity;
import com.dallavex.xzt.ui.remind.AddPositionActivity;
import com.dallavex.xzt.ui.remind.AddRemindActivity;
import com.dallavex.xzt.ui.remind.RemindSingleActivity;
import com.dallavex.xzt.ui.remind.RemindSingleListActivity;
import com.dallavex.xzt.ui.remind.RemindSingleSetActivity;
import com.dallavex.xzt.ui.remind.ReminderLowPowerActivity;
import com.dallavex.xzt.utils.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


public class SetTest extends ServerTest {
    @Test
    public void entriesOpenTheirScreens() {
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        // Entries and screens are paired by index.
        int[] entries = {R.id.tv_position, R.id.tv_low_power, R.id.tv_remind, R.id.tv_logoff};
        Class<?>[] screens = {AddPositionActivity.class, ReminderLowPowerActivity.class,
                RemindSingleListActivity.class, LogooffActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(set.findViewById(entries[i]));
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void confirmedDeletionClearsLoginAndOpensLogin() {
        loginNewUser();
        LogooffActivity logooff = Robolectric.setupActivity(LogooffActivity.class);
        click(logooff.findViewById(R.id.btn_logoff));
        confirm();
        // Deletion needs a server reply, so the test waits for the screen to close.
        waitFor(logooff::isFinishing);
        assertFalse(LoginUtils.isLogin());
        assertEquals("com.dallavex.xzt.ui.login.LoginActivity", started().getComponent().getClassName());
    }

    @Test
    public void addedReminderAndEntryShowInTheirLists() {
        loginNewUser();
        AddRemindActivity add = Robolectric.setupActivity(AddRemindActivity.class);
        // Submitting with nothing set toasts for the name first, then, once a name is set, for the
        // icon. Both toasts are checked at once, before any request.
        click(add.findViewById(R.id.btn_submit));
        assertEquals("请输入提醒名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("上班");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("请选择提醒图标", ShadowToast.getTextOfLatestToast());
        RecyclerView icons = add.findViewById(R.id.mRecyclerView);
        // The icon choices load asynchronously; four rows are expected, and the second is picked.
        waitFor(() -> icons.getChildCount() == 4);
        click(icons.getChildAt(1));
        click(add.findViewById(R.id.btn_submit));
        waitFor(add::isFinishing);

        RecyclerView reminds = Robolectric.setupActivity(RemindSingleListActivity.class).findViewById(R.id.mRecyclerView);
        waitFor(() -> reminds.getChildCount() == 1);
        assertEquals("上班", text(reminds, R.id.tv_name));
        click(reminds.getChildAt(0));
        // Clicking the row started RemindSingleActivity; building it from that intent keeps its
        // extras.
        ActivityController<RemindSingleActivity> single = Robolectric.buildActivity(RemindSingleActivity.class, started()).setup();
        click(single.get().findViewById(R.id.btn_plus));
        RemindSingleSetActivity entry = Robolectric.buildActivity(RemindSingleSetActivity.class, started()).setup().get();
        click(entry.findViewById(R.id.rb_leave));
        ((EditText) entry.findViewById(R.id.et_where)).setText("公司");
        click(entry.findViewById(R.id.tv_time));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2030, 0, 2);
        confirm();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(8, 5);
        confirm();
        click(entry.findViewById(R.id.btn_submit));
        waitFor(entry::isFinishing);

        // Pausing and resuming the single screen makes it load its entries again.
        single.pause().resume();
        RecyclerView entries = single.get().findViewById(R.id.mRecyclerView);
        waitFor(() -> entries.getChildCount() == 1);
        assertEquals("离开提醒", text(entries, R.id.tv_name));
        assertEquals("公司 2030-01-02 08:05", text(entries, R.id.tv_content));
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taken from the application, so starts from any screen in the test are seen in order.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(RecyclerView list, int id) {
        // Reads from the first child only; every list checked here holds one row.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
