/*
 * Each autoRefresh requests the user's info, and this presenter receives the result.
 */
package com.dallavex.xzt.presenter.home;

import android.content.Context;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.UserInfoBean;

public class ThreePresenter extends BasePresenter<IBaseView, UserInfoBean> {

    public ThreePresenter(Context context) {
        super(context);
    }

    @Override
    public void autoRefresh() {
        mOkGoUtils.getUserInfo(mContext, this);
    }
}
