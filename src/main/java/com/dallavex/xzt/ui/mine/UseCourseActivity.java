/*
 * Shows the usage tutorial in a ViewPager whose pages are set up by UseCoursePresenter.
 */
package com.dallavex.xzt.ui.mine;

import androidx.viewpager.widget.ViewPager;

import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.mine.UseCoursePresenter;

import butterknife.BindView;

public class UseCourseActivity extends BaseUiActivity<UseCoursePresenter> {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_use_course;
    }

    @Override
    protected UseCoursePresenter createPresenter() {
        return new UseCoursePresenter(this);
    }

    @Override
    protected String setTitle() {
        return "使用教程";
    }

    @Override
    protected void setUpData() {
        // The presenter receives the bound pager and fills it; this screen keeps no page state of
        // its own.
        mPresenter.initViewPager(viewPager);
    }
}
