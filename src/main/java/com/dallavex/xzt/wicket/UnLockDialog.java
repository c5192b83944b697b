/*
 * Tells the user a feature needs VIP and reports a confirm to the listener; cancel only closes the
 * dialog.
 */
package com.dallavex.xzt.wicket;

import android.app.AlertDialog;
import android.content.Context;

/** Tells that a function needs VIP. */
public class UnLockDialog {
    private final Context mContext;
    private OnConfirmListener mListener;

    public interface OnConfirmListener {
        void OnComplet();
    }

    public UnLockDialog(Context context) {
        mContext = context;
    }

    public void setListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public void show() {
        // The cancel button has a null listener, so it only dismisses the dialog and only 确定
        // reaches OnComplet.
        new AlertDialog.Builder(mContext).setTitle("开通VIP").setMessage("开通VIP会员后即可解锁实时定位、历史轨迹等全部功能")
                .setPositiveButton("确定", (dialog, which) -> mListener.OnComplet())
                .setNegativeButton("取消", null).show();
    }
}
