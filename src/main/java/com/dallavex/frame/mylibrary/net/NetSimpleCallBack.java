package com.dallavex.frame.mylibrary.net;

import android.content.Context;

import com.dallavex.frame.mylibrary.utils.DialogUtils;

/**
 * Answer of one request, delivered on the main thread by OkGoUtils.
 */
public abstract class NetSimpleCallBack<T> {
    Context mRequestContext;

    public abstract void onSuccess(T data, String tag, String msg);

    public void onError(String code, String msg) {
        DialogUtils.showShortToast(mRequestContext, msg);
    }
}
