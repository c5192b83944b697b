/*
 * Presenter with no result type (Void) and no behaviour of its own beyond the context-based base
 * presenter.
 */
package com.dallavex.xzt.presenter.mine;

import android.content.Context;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;

public class HisLocationPresenter extends BasePresenter<IBaseView, Void> {


    public HisLocationPresenter(Context context) {
        super(context);
    }
}
