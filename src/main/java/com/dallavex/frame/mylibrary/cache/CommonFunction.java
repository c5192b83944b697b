/*
 * Logs out locally by deleting the login keys from SPUtils. After that, OkGoUtils posts an empty
 * uid.
 */
package com.dallavex.frame.mylibrary.cache;

import com.dallavex.frame.mylibrary.utils.SPUtils;

public class CommonFunction {
    public static void clearLogin() {
        SPUtils.getInstance().remove("uid", "level", "exptime", "serviceId", "entityName", "headpic");
    }
}
