/*
 * A settings menu whose four rows each open another screen; it loads nothing itself.
 */
package com.dallavex.xzt.ui.mine;

import android.view.View;

import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.mine.SetPresenter;
import com.dallavex.xzt.ui.remind.AddPositionActivity;
import com.dallavex.xzt.ui.remind.RemindSingleListActivity;
import com.dallavex.xzt.ui.remind.ReminderLowPowerActivity;

import butterknife.OnClick;

public class SetActivity extends BaseUiActivity<SetPresenter> {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_set;
    }

    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter(this);
    }

    @Override
    protected String setTitle() {
        return "设置";
    }

    @Override
    protected void setUpData() {
    }

    /**
     * Only the ids listed here reach open, and the fallback below relies on that.
     */
    @OnClick({R.id.tv_position, R.id.tv_low_power, R.id.tv_remind, R.id.tv_logoff})
    void open(View view) {
        int id = view.getId();
        // The choice is nested by id: tv_position opens AddPositionActivity, tv_low_power opens
        // ReminderLowPowerActivity and tv_remind opens RemindSingleListActivity. Any other id,
        // which can only be tv_logoff, opens LogooffActivity.
        UIController.toOtherActivity(this, id == R.id.tv_position ? AddPositionActivity.class
                : id == R.id.tv_low_power ? ReminderLowPowerActivity.class
                : id == R.id.tv_remind ? RemindSingleListActivity.class : LogooffActivity.class);
    }
}
