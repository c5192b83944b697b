/*
 * Lists low-battery reminders with the shared ListActivity and PositionAppointAdapter, passing
 * null where the other lists pass the screen for adding an item.
 */
package com.dallavex.xzt.ui.remind;

import com.dallavex.xzt.adapter.PositionAppointAdapter;
import com.dallavex.xzt.presenter.remind.ReminderLowPowerPresenter;
import com.dallavex.xzt.ui.ListActivity;

public class ReminderLowPowerActivity extends ListActivity<ReminderLowPowerPresenter, PositionAppointAdapter> {

    public ReminderLowPowerActivity() {
        super(new PositionAppointAdapter(), null);
    }

    @Override
    protected ReminderLowPowerPresenter createPresenter() {
        return new ReminderLowPowerPresenter(this, mRefreshLayout, mRecyclerView, mAdapter);
    }

    @Override
    protected String setTitle() {
        return "低电量提醒";
    }
}
