/*
 * Shows the friend-adding page by placing a TwoProFragment, with TYPE set to 1, into the frame
 * layout's content area, and hides the top bar.
 */
package com.dallavex.xzt.ui.home;

import android.os.Bundle;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.xzt.R;
import com.dallavex.xzt.ui.TwoProFragment;

/** Adding a friend: the 找Ta page with its back button. */
public class AddActivity extends BaseUiActivity<BasePresenter> {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_frame;
    }

    @Override
    protected boolean isHideTopView() {
        return true;
    }

    @Override
    protected void setUpData() {
        TwoProFragment fragment = new TwoProFragment();
        Bundle arguments = new Bundle();
        // The argument TYPE 1 is what separates this use of TwoProFragment from its other uses.
        arguments.putInt("TYPE", 1);
        fragment.setArguments(arguments);
        // commitNow runs the transaction synchronously, so the fragment is already attached when
        // setUpData returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
    }
}
