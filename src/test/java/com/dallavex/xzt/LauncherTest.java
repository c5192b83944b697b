package com.dallavex.xzt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.dallavex.xzt.ui.HomeFragment2;
import com.dallavex.xzt.ui.MainActivity;
import com.dallavex.xzt.ui.ThreeFragment;
import com.dallavex.xzt.ui.TwoProFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherShowsThreeTabsEachBound() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof HomeFragment2 && tabs.get(0).isVisible());
        assertTrue(tabs.get(1) instanceof TwoProFragment && tabs.get(1).isHidden());
        assertTrue(tabs.get(2) instanceof ThreeFragment && tabs.get(2).isHidden());
        ((RadioButton) activity.findViewById(R.id.tab_mine)).setChecked(true);
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.get(2).isVisible());
        assertNotNull(tabs.get(2).requireView().findViewById(R.id.btn_login_out));
    }
}
