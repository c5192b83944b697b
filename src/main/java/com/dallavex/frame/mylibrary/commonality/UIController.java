/*
 * Starts screens: the login screen by class name, and all others with their extras packed into one
 * String array.
 */
package com.dallavex.frame.mylibrary.commonality;

import android.content.Context;
import android.content.Intent;

public class UIController {
    /** Extras handed to toOtherActivity, in order. */
    public static final String EXTRAS = "extras";

    public static void toLoginActivity(Context context) {
        // The class is resolved by name as the package name plus .ui.login.LoginActivity, so no
        // class reference is needed here.
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".ui.login.LoginActivity"));
    }

    public static void toOtherActivity(Context context, Class<?> cls, String... extras) {
        // Receivers read the array with getStringArrayExtra(EXTRAS). A call with no extras passes
        // an empty array.
        context.startActivity(new Intent(context, cls).putExtra(EXTRAS, extras));
    }

    public static void toWebViewActivity(Context context, String title, String url, String... more) {
        // WebViewActivity reads the title at index 0 and the address at index 1.
        toOtherActivity(context, WebViewActivity.class, title, url);
    }
}
