/*
 * Wraps one private preferences file behind a single instance. init must run first, as
 * App.onCreate does, because put, get and remove all use mPreferences.
 */
package com.dallavex.frame.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored session values, all kept as text.
 */
public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();
    private SharedPreferences mPreferences;

    public static void init(Context context) {
        INSTANCE.mPreferences = context.getSharedPreferences("xzt", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        // Any value is stored as its String.valueOf text, so 42 becomes "42"; a null value is
        // passed on as null rather than the text "null".
        mPreferences.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public String get(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void remove(String... keys) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // All keys are removed in one edit, which is applied once.
        for (String key : keys) editor.remove(key);
        editor.apply();
    }
}
