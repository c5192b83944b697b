/*
 * Shows an AlertDialog with an EditText filled with the given text. "确定" passes the input, trimmed
 * of surrounding spaces, to the listener from setListener, and "取消" only closes the dialog.
 */
package com.dallavex.frame.mylibrary.wicket;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/** A text to edit, handed on when confirmed. */
public class EditViewDialog {
    private final Context mContext;
    private OnEditListener mListener;

    public interface OnEditListener {
        void onResult(String text);
    }

    public EditViewDialog(Context context) {
        mContext = context;
    }

    public void setListener(OnEditListener listener) {
        mListener = listener;
    }

    public void showPop(String title, String text) {
        // A new EditText is made on each call, so no input carries over between dialogs.
        EditText editText = new EditText(mContext);
        editText.setText(text);
        new AlertDialog.Builder(mContext).setTitle(title).setView(editText)
                .setPositiveButton("确定", (dialog, which) -> mListener.onResult(editText.getText().toString().trim()))
                .setNegativeButton("取消", null).show();
    }
}
