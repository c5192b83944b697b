/*
 * Callbacks a presenter uses to deliver results to its screen and to toggle the loading indicator.
 */
package com.dallavex.frame.mylibrary.base;

public interface IBaseView {
    <T> void onCompleteSuccess(T data, String tag, String msg);

    void showLoading();

    void hideLoading();
}
