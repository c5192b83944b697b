/*
 * Checks a phone number before a code is requested, and drives the resend button's 60-second
 * countdown.
 */
package com.dallavex.xzt.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.frame.mylibrary.view.MyButton;

/** Sending a verification code: the phone check and the resend countdown. */
public class SendMsgPresenter<V extends IBaseView, T> extends BasePresenter<V, T> {

    public SendMsgPresenter(Context context) {
        super(context);
    }

    public boolean getVerifyCode(MyButton button, String phone) {
        // Accepts exactly 11 digits beginning with 1, so 13800000000 passes. 1380000000 (10
        // digits) or null shows a toast and returns false.
        if (phone == null || !phone.matches("1\\d{10}")) {
            DialogUtils.showShortToast(mContext, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    public void startCountDown(MyButton button) {
        // The button stays disabled for the whole count. Each tick shows the whole seconds left,
        // floored, so 42300 ms shows 42秒后重发.
        button.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("获取验证码");
            }
        }.start();
    }
}
