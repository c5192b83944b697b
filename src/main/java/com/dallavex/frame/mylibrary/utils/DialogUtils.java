/*
 * Shows toasts and a reusable loading dialog; callers keep the returned ProgressDialog and pass it
 * back, so later calls show it again instead of making a new one.
 */
package com.dallavex.frame.mylibrary.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class DialogUtils {
    public static void showShortToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /** Shows the loading dialog, made on first use. */
    public static ProgressDialog showLoading(Context context, ProgressDialog loading) {
        if (loading == null) return ProgressDialog.show(context, null, "加载中...");
        loading.show();
        return loading;
    }

    private static void show(Context context, String text, int duration) {
        // A null context or empty text shows nothing.
        if (context != null && !TextUtils.isEmpty(text)) Toast.makeText(context, text, duration).show();
    }
}
