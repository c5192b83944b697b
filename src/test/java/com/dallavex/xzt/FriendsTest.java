/*
 * Drives the friend features through the real screens against StubServer. It covers accepting an
 * invitation from the message list, renaming and removing a friend from the home list, looking up
 * phone numbers on the find tab, and clearing a login whose stored uid was overwritten.
 */
package com.dallavex.xzt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.xzt.adapter.HomeAdapter;
import com.dallavex.xzt.adapter.MsgAdapter;
import com.dallavex.xzt.ui.MainActivity;
import com.dallavex.xzt.ui.msg.MsgActivity;
import com.dallavex.xzt.ui.track.TrackActivity;
import com.dallavex.xzt.utils.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class FriendsTest extends ServerTest {
    @Test
    public void acceptedInvitationShowsOnHome() {
        loginNewUser();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeAdapter home = (HomeAdapter) ((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter();
        // Waits for the header to be added while the friend data itself must still be empty.
        waitFor(() -> home.getHeaderLayoutCount() == 1);
        assertEquals(0, home.getData().size());
        String me = SPUtils.getInstance().get("uid", "");
        // Logging in the second user overwrites the stored session, so the invitation below is
        // sent by that user to me. Only the uid is put back afterwards.
        String friend = loginNewUser();
        ask(a -> OkGoUtils.getInstance().InviteFriend(app, a, me));
        SPUtils.getInstance().put("uid", me);
        RecyclerView messages = Robolectric.setupActivity(MsgActivity.class).findViewById(R.id.mRecyclerView);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        row(messages, 0).findViewById(R.id.btn_agree).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting asks for confirmation in a dialog.
        confirm();
        // The message's state becomes 9 after acceptance, and the home list opened earlier then
        // shows the new friend by phone.
        waitFor(() -> ((MsgAdapter) messages.getAdapter()).getData().get(0).getState() == 9);
        waitFor(() -> home.getData().size() == 1);
        assertEquals(friend, home.getData().get(0).getTel());
    }

    @Test
    public void renameAndRemoveFriend() {
        friends();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        HomeAdapter home = (HomeAdapter) list.getAdapter();
        waitFor(() -> home.getData().size() == 1);
        // Position 1 because the header takes adapter position 0. The row's settings view opens a
        // list dialog whose item 0 leads to renaming and item 1 to removal.
        row(list, 1).findViewById(R.id.tv_set).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        ((EditText) ShadowAlertDialog.getShownDialogs().get(ShadowAlertDialog.getShownDialogs().size() - 1)
                .findViewById(android.R.id.custom).getRootView().findFocus()).setText("老王");
        confirm();
        waitFor(() -> "老王".equals(home.getData().get(0).getName()));
        row(list, 1).findViewById(R.id.tv_set).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        confirm();
        waitFor(() -> home.getData().isEmpty());
    }

    @Test
    public void findLooksUpPhones() {
        String registered = loginNewUser();
        // registered is a user but not a friend; friends() then logs in the first of two new
        // friends.
        String[][] users = friends();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.tab_find)).setChecked(true);
        EditText phone = main.findViewById(R.id.et_phone);
        TextView action = main.findViewById(R.id.btn_chakan);
        View row = main.findViewById(R.id.ll_phone);
        phone.setText(registered);
        waitFor(() -> row.getVisibility() == View.VISIBLE);
        // A registered non-friend gets the add label, and adding from an unpaid account shows the
        // VIP prompt.
        assertEquals("立即添加", action.getText().toString());
        action.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("开通VIP", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // A number nobody has used gets the view label.
        phone.setText(newPhone());
        waitFor(() -> "立即查看".equals(action.getText().toString()));
        // Ten digits are one short of the eleven newPhone makes, so no lookup row is shown.
        phone.setText(users[1][2].substring(0, 10));
        assertEquals(View.GONE, row.getVisibility());
        phone.setText(users[1][2]);
        waitFor(() -> row.getVisibility() == View.VISIBLE);
        assertEquals("立即查看", action.getText().toString());
        // For a friend, the view action opens TrackActivity with the phone and serviceId as
        // extras.
        action.performClick();
        Intent track = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), track.getComponent().getClassName());
        assertArrayEquals(new String[]{users[1][2], users[1][1]}, track.getStringArrayExtra(UIController.EXTRAS));
    }

    @Test
    public void invalidLoginIsCleared() {
        loginNewUser();
        // Overwrites only the stored uid. The home screen's requests with it end with the login
        // cleared, and the list view stays shown.
        SPUtils.getInstance().put("uid", "999999");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> !LoginUtils.isLogin());
        assertTrue(main.findViewById(R.id.mRecyclerView).isShown());
    }
}
