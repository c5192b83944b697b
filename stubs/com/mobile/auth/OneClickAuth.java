// Stand-in for the one-click phone sign-in service: the token names this device's own number
// (TelephonyManager's line 1), in the form the server stand-in accepts; null when there is none.
package com.mobile.auth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class OneClickAuth {
    public static String getLoginToken(Context context) {
        String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        return TextUtils.isEmpty(number) ? null : "onekey-" + number;
    }

    public static String getPhoneNumber(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
    }
}
