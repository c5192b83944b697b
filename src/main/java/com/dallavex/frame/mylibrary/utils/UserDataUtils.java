/*
 * Stores the latest location time and address through SPUtils under two keys; each getter returns
 * an empty string when its key is unset.
 */
package com.dallavex.frame.mylibrary.utils;

/** Time and address of my latest location fix. */
public class UserDataUtils {
    public static void setUserLoc(String time, String address) {
        SPUtils.getInstance().put("loc_time", time);
        SPUtils.getInstance().put("loc_address", address);
    }

    public static String getUserLocTime() {
        return SPUtils.getInstance().get("loc_time", "");
    }

    public static String getUserLocAddress() {
        return SPUtils.getInstance().get("loc_address", "");
    }
}
