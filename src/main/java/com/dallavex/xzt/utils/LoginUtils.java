package com.dallavex.xzt.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.xzt.wicket.UnLockDialog;

public class LoginUtils {
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getInstance().get("uid", ""));
    }

    /** Opens the login screen when not logged in. */
    public static boolean isLoginToJump(Context context) {
        if (isLogin()) return true;
        UIController.toLoginActivity(context);
        return false;
    }

    /** A member has a level other than "0", as the server reports it. */
    public static boolean isMember() {
        String level = SPUtils.getInstance().get("level", "");
        return isLogin() && !TextUtils.isEmpty(level) && !"0".equals(level);
    }

    public static void KT(UnLockDialog dialog, Context context) {
        dialog.show();
    }
}
