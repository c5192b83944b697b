/*
 * Presenter for a UserBean result that adds nothing to the base presenter but its context
 * constructor.
 */
package com.dallavex.xzt.presenter.mine;

import android.content.Context;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.UserBean;

public class SetPresenter extends BasePresenter<IBaseView, UserBean> {


    public SetPresenter(Context context) {
        super(context);
    }
}
