/*
 * Presenter typed for a UserBean result with nothing beyond the base presenter and its context
 * constructor.
 */
package com.dallavex.xzt.presenter.remind;

import android.content.Context;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.UserBean;

public class FenceToChoosePresenter extends BasePresenter<IBaseView, UserBean> {

    public FenceToChoosePresenter(Context context) {
        super(context);
    }


}
