/*
 * Reuses the shared ViewPagerPresenter behaviour for a UserBean result and adds only a constructor
 * that passes the context through.
 */
package com.dallavex.xzt.presenter.mine;

import android.content.Context;

import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.UserBean;
import com.dallavex.xzt.presenter.ViewPagerPresenter;

public class UseCoursePresenter extends ViewPagerPresenter<IBaseView, UserBean> {


    public UseCoursePresenter(Context context) {
        super(context);
    }
}
