/*
 * Shows an AlertDialog whose confirm button calls the listener's OnComplet, while "取消" only closes
 * it. The shorter showPop forms fill in defaults, so showPop(text) uses the title "提示" and the
 * button "确定".
 */
package com.dallavex.frame.mylibrary.wicket;

import android.app.AlertDialog;
import android.content.Context;

/** A question with a confirm and a cancel button. */
public class HintDialog {
    private final Context mContext;
    private OnConfirmListener mListener;

    public interface OnConfirmListener {
        void OnComplet();
    }

    public HintDialog(Context context) {
        mContext = context;
    }

    public void setListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public void showPop(String text) {
        showPop("提示", text);
    }

    public void showPop(String title, String text) {
        showPop(title, text, "确定");
    }

    public void showPop(String title, String text, String confirmText) {
        // The listener from setListener is called when the confirm button is pressed.
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(text)
                .setPositiveButton(confirmText, (dialog, which) -> mListener.OnComplet())
                .setNegativeButton("取消", null).show();
    }
}
