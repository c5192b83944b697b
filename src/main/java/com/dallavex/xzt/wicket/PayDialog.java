/*
 * A payment-method dialog that shows the text set by init as its message and reports the choice to
 * the listener as a string.
 */
package com.dallavex.xzt.wicket;

import android.app.AlertDialog;
import android.content.Context;

/** Chooses how to pay: "weixin" or "alipay". */
public class PayDialog {
    private final Context mContext;
    private OnPayListener mListener;
    /**
     * Empty until init is called, so the message is blank if showDialog runs first.
     */
    private String mInfo = "";

    public interface OnPayListener {
        void onPay(String payType);
    }

    public PayDialog(Context context) {
        mContext = context;
    }

    public void setListener(OnPayListener listener) {
        mListener = listener;
    }

    public void init(String info) {
        mInfo = info;
    }

    public void showDialog() {
        // The positive button reports weixin and the negative button reports alipay; either click
        // closes the dialog.
        new AlertDialog.Builder(mContext).setTitle("选择支付方式").setMessage(mInfo)
                .setPositiveButton("微信支付", (dialog, which) -> mListener.onPay("weixin"))
                .setNegativeButton("支付宝支付", (dialog, which) -> mListener.onPay("alipay")).show();
    }
}
