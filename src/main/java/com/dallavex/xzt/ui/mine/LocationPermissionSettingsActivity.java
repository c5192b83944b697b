/*
 * A fixed help page asking users to allow location at all times and to turn off battery
 * optimisation.
 */
package com.dallavex.xzt.ui.mine;

import com.dallavex.xzt.ui.TextActivity;

public class LocationPermissionSettingsActivity extends TextActivity {
    @Override
    protected String setTitle() {
        return "定位权限设置";
    }

    @Override
    protected String text() {
        return "请在系统设置中为寻找Ta开启“始终允许”定位权限，并关闭省电优化，以便好友及时获取您的位置。";
    }
}
