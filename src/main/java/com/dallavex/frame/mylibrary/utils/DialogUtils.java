package com.dallavex.frame.mylibrary.utils;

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

    private static void show(Context context, String text, int duration) {
        if (context != null && !TextUtils.isEmpty(text)) Toast.makeText(context, text, duration).show();
    }
}
