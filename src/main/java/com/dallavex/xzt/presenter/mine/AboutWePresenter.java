/*
 * Loads the about-us content: each autoRefresh call requests it through the network helper, and
 * the base presenter receives the AboutUsBean result.
 */
package com.dallavex.xzt.presenter.mine;

import android.content.Context;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.AboutUsBean;

public class AboutWePresenter extends BasePresenter<IBaseView, AboutUsBean> {

    public AboutWePresenter(Context context) {
        super(context);
    }

    @Override
    public void autoRefresh() {
        mOkGoUtils.getAboutUs(mContext, this);
    }


}
