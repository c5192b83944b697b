/*
 * Lets the user pick a place by moving an AMap map. Each time the camera stops, the centre is
 * stored and its address is looked up in the background. Confirming returns the last centre and
 * its shown address to the caller as extras. The MapView follows the activity's lifecycle through
 * the overrides at the end.
 */
package com.dallavex.xzt.ui.remind;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.remind.FenceToChoosePresenter;
import com.dallavex.xzt.utils.LocationReporter;

import butterknife.BindView;
import butterknife.OnClick;

/** A place: the map's centre, with its address; returned as latitude, longitude and address. */
public class FenceToChooseActivity extends BaseUiActivity<FenceToChoosePresenter> implements AMap.OnCameraChangeListener {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * The last camera target, which also tells a late address lookup whether it still matches.
     */
    private LatLng mCenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_fence_to_choose;
    }

    @Override
    protected FenceToChoosePresenter createPresenter() {
        return new FenceToChoosePresenter(this);
    }

    @Override
    protected String setTitle() {
        return "选择地址";
    }

    @Override
    protected void setUpData() {
        // MapView needs onCreate before getMap is used; null means no saved state is restored.
        map.onCreate(null);
        map.getMap().setOnCameraChangeListener(this);
        // Called once by hand so that the starting centre gets an address before the user moves
        // the map.
        onCameraChangeFinish(map.getMap().getCameraPosition());
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Clearing the address blocks confirm until the lookup for this centre returns. Example:
        // the camera stops at A, then at B before A's lookup ends; A's result then finds that
        // center is no longer mCenter and is dropped, so only B's address is shown.
        LatLng center = mCenter = position.target;
        tvAddress.setText("");
        LocationReporter.findAddress(this, center.latitude, center.longitude, address -> {
            // An identity check: any later camera stop has replaced mCenter, which makes this
            // result stale.
            if (center == mCenter) tvAddress.setText(address);
        });
    }

    @OnClick(R.id.btn_confirm)
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // An empty address means the lookup is still running, so confirm does nothing until it has
        // finished.
        if (view.getId() != R.id.btn_confirm || tvAddress.length() == 0) return;
        setResult(RESULT_OK, new Intent().putExtra("latitude", mCenter.latitude)
                .putExtra("longitude", mCenter.longitude).putExtra("address", tvAddress.getText().toString()));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before the activity does and, in onDestroy, is destroyed before the
        // activity's own teardown; this is the reverse of onResume, where the map resumes after
        // super.
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        map.onDestroy();
        super.onDestroy();
    }
}
