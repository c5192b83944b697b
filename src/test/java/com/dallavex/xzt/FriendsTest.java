package com.dallavex.xzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.xzt.adapter.HomeAdapter;
import com.dallavex.xzt.ui.MainActivity;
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
        waitFor(() -> home.getHeaderLayoutCount() == 1);
        assertEquals(0, home.getData().size());
        String friend = newFriend();
        waitFor(() -> home.getData().size() == 1);
        assertEquals(friend, home.getData().get(0).getTel());
    }

    @Test
    public void renameAndRemoveFriend() {
        loginNewUser();
        newFriend();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        HomeAdapter home = (HomeAdapter) list.getAdapter();
        waitFor(() -> home.getData().size() == 1);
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
    public void findLooksUpPhoneAndRefusesInviteToNonMember() {
        String friend = loginNewUser();
        String me = loginNewUser();
        String stranger = newPhone();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.tab_find)).setChecked(true);
        EditText phone = main.findViewById(R.id.et_phone);
        TextView action = main.findViewById(R.id.btn_chakan);
        phone.setText(friend);
        waitFor(() -> main.findViewById(R.id.ll_phone).getVisibility() == View.VISIBLE);
        assertEquals("立即添加", action.getText().toString());
        action.performClick();
        assertEquals("开通VIP", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        phone.setText(stranger.substring(0, 10));
        assertEquals(View.GONE, main.findViewById(R.id.ll_phone).getVisibility());
        phone.setText(stranger);
        waitFor(() -> main.findViewById(R.id.ll_phone).getVisibility() == View.VISIBLE);
        assertEquals("立即查看", action.getText().toString());
        assertFalse(me.equals(friend) || LoginUtils.isMember());
    }

    @Test
    public void invalidLoginIsCleared() {
        loginNewUser();
        SPUtils.getInstance().put("uid", "999999");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> !LoginUtils.isLogin());
        assertTrue(main.findViewById(R.id.mRecyclerView).isShown());
    }
}
