/*
 * Deletes the current account. fetch sends the request, and on success the message is shown,
 * stored login data is cleared, the login screen is opened and the current activity is finished.
 */
package com.dallavex.xzt.presenter.mine;

import android.app.Activity;
import android.content.Context;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.cache.CommonFunction;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.frame.mylibrary.utils.DialogUtils;

public class LogooffPresenter extends BasePresenter<IBaseView, Void> {
    public LogooffPresenter(Context context) {
        super(context);
    }

    @Override
    public void fetch() {
        mOkGoUtils.deleteMyself(mContext, this);

    }

    @Override
    public void onSuccess(Void bean, String ok, String msg) {
        super.onSuccess(bean, ok, msg);
        DialogUtils.showShortToast(mContext, msg);
        CommonFunction.clearLogin();
        UIController.toLoginActivity(mContext);
        ((Activity) mContext).finish();

    }
}
