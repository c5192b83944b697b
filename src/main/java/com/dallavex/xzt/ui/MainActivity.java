/*
 * Adds all three tab fragments at start and switches tabs by hiding and showing them. It also asks
 * for fine location, announces a grant on the bus, and hands every activity result to all tabs.
 */
package com.dallavex.xzt.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.frame.mylibrary.rx.RxBusHelper;
import com.dallavex.xzt.R;

import butterknife.BindView;

/** The launcher: the tabs 首页, 找Ta and 我的. */
public class MainActivity extends BaseUiActivity<BasePresenter> {
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    /**
     * The fragments are created with the activity, so each new activity gets new fragment
     * instances.
     */
    private final Fragment[] mTabs = {new HomeFragment2(), new TwoProFragment(), new ThreeFragment()};

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isHideTopView() {
        return true;
    }

    /** Asks for the location permission that LocationReporter needs. */
    @Override
    protected void setUpData() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Request code 1 pairs with the check in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, location[0]) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, location, 1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : mTabs) transaction.add(R.id.fl_content, tab);
        // commitNow attaches all three fragments at once, leaving only the home tab visible.
        transaction.hide(mTabs[1]).hide(mTabs[2]).commitNow();
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            // tab_home maps to 0, tab_find to 1, and any other id to 2.
            int shown = checkedId == R.id.tab_home ? 0 : checkedId == R.id.tab_find ? 1 : 2;
            FragmentTransaction change = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < mTabs.length; i++) {
                if (i == shown) change.show(mTabs[i]);
                else change.hide(mTabs[i]);
            }
            change.commit();
        });
    }

    /** Pictures picked for a tab come back to this activity. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each tab receives every result and must check the request code itself, as PhotoUtil's
        // onActivityMyResult does with REQUEST_PICK.
        for (Fragment tab : mTabs) tab.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since only one permission is asked for. App listens
        // for this command to start reporting.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            RxBusHelper.post("rx_location_granted");
    }
}
