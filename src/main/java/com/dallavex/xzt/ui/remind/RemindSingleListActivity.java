/*
 * Lists the user's reminders, adds new ones through AddRemindActivity and opens a reminder's
 * entries on a tap.
 */
package com.dallavex.xzt.ui.remind;

import com.dallavex.frame.mylibrary.bean.RemindBean;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.xzt.adapter.RemindAdapter;
import com.dallavex.xzt.presenter.remind.RemindSingleListPresenter;
import com.dallavex.xzt.ui.ListActivity;

public class RemindSingleListActivity extends ListActivity<RemindSingleListPresenter, RemindAdapter> {

    public RemindSingleListActivity() {
        super(new RemindAdapter(false), AddRemindActivity.class);
    }

    @Override
    protected RemindSingleListPresenter createPresenter() {
        return new RemindSingleListPresenter(this, mRefreshLayout, mRecyclerView, mAdapter);
    }

    @Override
    protected String setTitle() {
        return "我的提醒";
    }

    @Override
    protected void setUpData() {
        // The base setup runs first, and the click listener is added after it.
        super.setUpData();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RemindBean remind = mAdapter.getItem(position);
            // The id comes before the name, matching the order RemindSingleActivity reads its
            // extras in: index 0 is the id and index 1 is the title.
            UIController.toOtherActivity(this, RemindSingleActivity.class, remind.getId(), remind.getName());
        });
    }
}
