/*
 * Lists position reminders through the shared ListActivity, with LocationAgreedActivity as the
 * screen for adding one. The list reloads when a refresh_remind event arrives.
 */
package com.dallavex.xzt.ui.remind;

import com.dallavex.frame.mylibrary.rx.SuccessBean;
import com.dallavex.xzt.adapter.PositionAppointAdapter;
import com.dallavex.xzt.presenter.remind.AddPositionPresenter;
import com.dallavex.xzt.ui.ListActivity;

public class AddPositionActivity extends ListActivity<AddPositionPresenter, PositionAppointAdapter> {

    public AddPositionActivity() {
        super(new PositionAppointAdapter(), LocationAgreedActivity.class);
    }

    @Override
    protected AddPositionPresenter createPresenter() {
        return new AddPositionPresenter(this, mRefreshLayout, mRecyclerView, mAdapter);
    }

    @Override
    protected String setTitle() {
        return "位置提醒";
    }

    @Override
    protected void doOnMainThread(SuccessBean bean) {
        // The constant is compared first, so a null command simply fails to match; every other
        // command is ignored.
        if ("refresh_remind".equals(bean.getCommand())) mPresenter.autoRefresh();
    }
}
