/*
 * Lists the entries of one reminder whose id and name arrive as the first two extras;
 * RemindSingleSetActivity is the screen for adding an entry.
 */
package com.dallavex.xzt.ui.remind;

import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.xzt.adapter.RemindAdapter;
import com.dallavex.xzt.presenter.remind.RemindSinglePresenter;
import com.dallavex.xzt.ui.ListActivity;

/** Extras: the reminder's id and name. */
public class RemindSingleActivity extends ListActivity<RemindSinglePresenter, RemindAdapter> {

    public RemindSingleActivity() {
        super(new RemindAdapter(true), RemindSingleSetActivity.class);
    }

    @Override
    protected RemindSinglePresenter createPresenter() {
        RemindSinglePresenter presenter = new RemindSinglePresenter(this, mRefreshLayout, mRecyclerView, mAdapter);
        // The id is set before the presenter is returned, so it is in place for any later load.
        presenter.remindid = getIntent().getStringArrayExtra(UIController.EXTRAS)[0];
        return presenter;
    }

    @Override
    protected String setTitle() {
        // The second extra, the reminder's name, becomes the title.
        return getIntent().getStringArrayExtra(UIController.EXTRAS)[1];
    }
}
