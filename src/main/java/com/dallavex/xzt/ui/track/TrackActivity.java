/*
 * Shows the history track by placing a TwoPlusFragment in the frame layout and passing it this
 * activity's extras unchanged.
 */
package com.dallavex.xzt.ui.track;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.xzt.R;
import com.dallavex.xzt.ui.TwoPlusFragment;

/** A track: mine without extras, else the person named by them. */
public class TrackActivity extends BaseUiActivity<BasePresenter> {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_frame;
    }

    @Override
    protected String setTitle() {
        return "历史轨迹";
    }

    @Override
    protected void setUpData() {
        TwoPlusFragment fragment = new TwoPlusFragment();
        // The extras go through as they are; when there are none, getExtras returns null and the
        // fragment gets no arguments.
        fragment.setArguments(getIntent().getExtras());
        // commitNow attaches the fragment before setUpData returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
    }
}
