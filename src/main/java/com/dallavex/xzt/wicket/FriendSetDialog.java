/*
 * A two-item menu for a friend's row; the chosen index plus one is handed to the listener.
 */
package com.dallavex.xzt.wicket;

import android.app.AlertDialog;
import android.content.Context;

/** A friend's row menu: 1 edit the nickname, 2 remove the friend. */
public class FriendSetDialog {
    private final Context mContext;
    private OnChooseListener mListener;

    public interface OnChooseListener {
        void onChoose(int choice);
    }

    public FriendSetDialog(Context context) {
        mContext = context;
    }

    public void setListener(OnChooseListener listener) {
        mListener = listener;
    }

    public void showPop(int position) {
        // which is 0-based, so 编辑备注 reports 1 and 移除好友 reports 2.
        new AlertDialog.Builder(mContext).setItems(new String[]{"编辑备注", "移除好友"},
                (dialog, which) -> mListener.onChoose(which + 1)).show();
    }
}
