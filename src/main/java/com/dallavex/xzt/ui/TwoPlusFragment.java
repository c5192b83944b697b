/*
 * Shows one person's header and a start and end time, and draws that person's track for the range
 * on an AMap MapView. The time fields pick through DateUtils. The query button fetches points
 * using the person's ids and the range in seconds, and draw replaces the polyline and marker. The
 * MapView is handed the fragment's lifecycle calls, as the map library requires.
 */
package com.dallavex.xzt.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.dallavex.frame.mylibrary.base.BaseFragment;
import com.dallavex.frame.mylibrary.bean.TrackPointBean;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.utils.DateUtils;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.mine.HisLocationPresenter;
import com.dallavex.xzt.ui.home.AddActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A person's track on the map. */
public class TwoPlusFragment extends BaseFragment<HisLocationPresenter> {
    MapView map;
    TextView tvStart;
    TextView tvEnd;
    CircleImageView yvHp;
    TextView tvName;
    TextView tvTel;
    /** The points drawn, oldest first. */
    public final List<LatLng> track = new ArrayList<>();
    /**
     * setUpData moves mStart to midnight today; mEnd stays at the moment the fragment was made.
     */
    private final Calendar mStart = Calendar.getInstance(), mEnd = Calendar.getInstance();
    /**
     * Index 0 is the phone, 1 is the sid passed to getTrack, 2 is the name and 3 is the head
     * picture.
     */
    private String[] mPerson;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_two_plus;
    }

    @Override
    protected HisLocationPresenter createPresenter() {
        return new HisLocationPresenter(mContext);
    }

    /** Extras: tel, baidu_sid, name, img; none for my own track. */
    @Override
    protected void setUpData(Bundle savedInstanceState) {
        map.onCreate(savedInstanceState);
        mPerson = getArguments() == null ? null : getArguments().getStringArray(UIController.EXTRAS);
        // Fewer than two extras means there are no usable ids, so my own stored values fill in,
        // with "我" as the name.
        if (mPerson == null || mPerson.length < 2) mPerson = new String[]{SPUtils.getInstance().get("entityName", ""),
                SPUtils.getInstance().get("serviceId", ""), "我", SPUtils.getInstance().get("headpic", "")};
        // With only two extras the phone stands in for the name, so {tel, sid} shows the phone in
        // both fields.
        tvName.setText(mPerson[mPerson.length > 2 ? 2 : 0]);
        tvTel.setText(mPerson[0]);
        if (mPerson.length > 3) GlideImgLoaderUtils.showHead(mContext, yvHp, mPerson[3]);
        // Milliseconds are not reset here; they drop off when the range is divided by 1000.
        mStart.set(Calendar.HOUR_OF_DAY, 0);
        mStart.set(Calendar.MINUTE, 0);
        mStart.set(Calendar.SECOND, 0);
        show(mStart, tvStart);
        show(mEnd, tvEnd);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                pick(mStart, tvStart);
                break;
            case R.id.tv_end:
                pick(mEnd, tvEnd);
                break;
            case R.id.tv_cwz:
                // Calendar millis divided by 1000 give seconds, so a start of 1700000000500 ms is
                // sent as 1700000000.
                OkGoUtils.getInstance().getTrack(mContext, new NetSimpleCallBack<List<TrackPointBean>>() {
                    @Override
                    public void onSuccess(List<TrackPointBean> data, String tag, String msg) {
                        draw(data);
                    }
                }, mPerson[1], mPerson[0], mStart.getTimeInMillis() / 1000, mEnd.getTimeInMillis() / 1000);
                break;
            case R.id.iv_dw:
                locate();
                break;
            case R.id.btn_add:
                UIController.toOtherActivity(mContext, AddActivity.class);
                break;
        }
    }

    private void pick(Calendar time, TextView view) {
        DateUtils.pickDateTime(mContext, time, () -> show(time, view));
    }

    private static void show(Calendar time, TextView view) {
        view.setText(DateUtils.getDateToString(time.getTimeInMillis() / 1000, "yyyy-MM-dd HH:mm"));
    }

    private void draw(List<TrackPointBean> points) {
        // Clears the map and the old points first, so an empty result leaves a blank map and an
        // empty track.
        map.getMap().clear();
        track.clear();
        if (points == null || points.isEmpty()) {
            DialogUtils.showShortToast(mContext, "该时间段内没有轨迹");
            return;
        }
        for (TrackPointBean point : points) track.add(new LatLng(point.getLatitude(), point.getLongitude()));
        map.getMap().addPolyline(new PolylineOptions().addAll(track));
        // The marker and the camera go to the newest point, the last one in the list.
        map.getMap().addMarker(new MarkerOptions().position(track.get(track.size() - 1)));
        locate();
    }

    private void locate() {
        // Centres on the last point at zoom 16; does nothing when the track is empty.
        if (!track.isEmpty())
            map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(track.get(track.size() - 1), 16));
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause, and is destroyed before its view
        // teardown.
        map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        map.onDestroy();
        super.onDestroyView();
    }
}
