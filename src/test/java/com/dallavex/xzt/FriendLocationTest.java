/*
 * Sets up two friends on StubServer, lets the second one's home screen take a GPS fix while the
 * battery reads 15%, then returns the stored session to the first user before each test. The tests
 * check that fix on the home card and in the server's track, in the low-power alarm list and on
 * TrackActivity. They also walk LocationAgreedPresenter through its fence checks.
 */
package com.dallavex.xzt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.dallavex.frame.mylibrary.bean.PositionAppointBean;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.utils.DateUtils;
import com.dallavex.xzt.adapter.PositionAppointAdapter;
import com.dallavex.xzt.presenter.remind.LocationAgreedPresenter;
import com.dallavex.xzt.ui.MainActivity;
import com.dallavex.xzt.ui.TwoPlusFragment;
import com.dallavex.xzt.ui.remind.AddPositionActivity;
import com.dallavex.xzt.ui.remind.ReminderLowPowerActivity;
import com.dallavex.xzt.ui.track.TrackActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My friend, logged in here, gets a fix with the battery at 15%; then I log in again. */
public class FriendLocationTest extends ServerTest {
    /**
     * Seconds since the epoch, one less than now. It serves as the fix time (times 1000), the
     * expected date text and both ends of the track query. A clock at 1,700,000,000,500 ms gives
     * 1,699,999,999.
     */
    private final long time = System.currentTimeMillis() / 1000 - 1;
    private final OkGoUtils ok = OkGoUtils.getInstance();
    /**
     * Second user's session from friends(): uid, serviceId, entityName (the phone).
     */
    private String[] friend;
    private MainActivity home;

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The only row of a list screen of position appointments. */
    private static PositionAppointBean listed(Class<? extends Activity> screen) {
        RecyclerView list = Robolectric.setupActivity(screen).findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        return ((PositionAppointAdapter) list.getAdapter()).getData().get(0);
    }

    @Before
    public void fix() {
        String[][] users = friends();
        use(friend = users[1]);
        home = Robolectric.setupActivity(MainActivity.class);
        // Grants the permissions the home screen asked for on start and reports 0,
        // PERMISSION_GRANTED, for that request.
        PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        ShadowLooper.idleMainLooper();
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 15);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2304);
        location.setLongitude(121.4737);
        location.setTime(time * 1000);
        shadowOf(manager).simulateLocation(location);
        // Blocks until the home date shows the fix time, so no test starts before the fix is
        // handled.
        waitFor(() -> text(R.id.tv_date).equals(DateUtils.getDateToString(time, "yyyy-MM-dd HH:mm:ss")));
        use(users[0]);
    }

    @Test
    public void fixIsUploadedAndShownOnHomeCard() {
        assertEquals("31.230400, 121.473700", text(R.id.tv_loa));
        // A range from time to time covers only this fix's second, so the track holds one point.
        assertEquals(1, ask(a -> ok.getTrack(app, a, "", friend[2], time, time)).data.getAsJsonArray().size());
    }

    @Test
    public void lowBatteryPutsFriendOnAlarmList() {
        // The alarm text is split on the full-width comma, and its first part carries the battery
        // level set in fix().
        assertEquals("电量15%", listed(ReminderLowPowerActivity.class).getContent().split("，")[0]);
    }

    @Test
    public void friendsTrackIsDrawn() {
        Intent intent = new Intent(app, TrackActivity.class)
                .putExtra(UIController.EXTRAS, new String[]{friend[2], friend[1], "小明", "", friend[2]});
        TrackActivity activity = Robolectric.buildActivity(TrackActivity.class, intent).setup().get();
        TwoPlusFragment fragment = (TwoPlusFragment) activity.getSupportFragmentManager().getFragments().get(0);
        activity.findViewById(R.id.tv_cwz).performClick();
        waitFor(() -> fragment.track.size() == 1);
        assertEquals(new LatLng(31.2304, 121.4737), fragment.track.get(0));
    }

    @Test
    public void creatRailChecksThenCreatesAndDeletesFenceWhenRefused() {
        // Catches the id passed to addPointAppointment; it stays 0 while validation fails.
        long[] pid = {0};
        LocationAgreedPresenter presenter = new LocationAgreedPresenter(app) {
            @Override
            public void addPointAppointment(long id) {
                pid[0] = id;
                super.addPointAppointment(id);
            }
        };
        Runnable[] fills = {() -> presenter.monitoredPerson = friend[2],
                () -> presenter.serviceId = Long.parseLong(friend[1]), () -> presenter.fenceName = "公司",
                () -> presenter.center = new LatLng(31.2, 121.4)};
        String[] checks = {"请选择关心的人！", "服务号不存在！", "请输入围栏名称！", "请选择地址！"};
        // Each pass calls creatRail with the fields filled so far, so the toast names the first
        // missing one; the pass then fills that field. After four passes all four fields are set.
        for (int i = 0; i < fills.length; i++) {
            presenter.creatRail();
            ShadowLooper.idleMainLooper();
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        assertEquals(0, pid[0]);
        presenter.heart_uid = friend[0];
        presenter.mode = "2";
        presenter.address = "上海";
        presenter.creatRail();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("公司", listed(AddPositionActivity.class).getName());
        // A care uid of "0" is refused. The check below expects the fence made by the previous
        // call, whose id pid holds, to be gone from the server.
        presenter.heart_uid = "0";
        presenter.creatRail();
        waitFor(() -> "请选择关心的人".equals(ShadowToast.getTextOfLatestToast()));
        // The lambda re-sends the request on each pass of waitFor until this reply comes.
        waitFor(() -> "围栏不存在".equals(ask(a -> ok.addPointAppointment(app, a, friend[0], "公司", "1", "上海", pid[0])).msg));
    }
}
