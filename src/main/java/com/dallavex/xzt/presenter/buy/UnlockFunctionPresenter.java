/*
 * Loads the VIP payment info: fetch shows the view's loading state, then requests the info with
 * this presenter as callback.
 */
package com.dallavex.xzt.presenter.buy;

import android.content.Context;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.PayInfoBean;

public class UnlockFunctionPresenter extends BasePresenter<IBaseView, PayInfoBean> {

    public UnlockFunctionPresenter(Context context) {
        super(context);
    }

    @Override
    public void fetch() {
        mView.showLoading();
        mOkGoUtils.getPayInfo(mContext, this);
    }
}
