/*
 * Gson target for a user record. Its uid, level and exptime match keys that
 * CommonFunction.clearLogin removes from SPUtils, and OkGoUtils posts the stored uid with every
 * request.
 */
package com.dallavex.frame.mylibrary.bean;

public class UserBean {
    private String uid;
    private String level;
    private long exptime;
    private String baidu_sid;

    public String getUid() {
        return uid;
    }

    public String getLevel() {
        return level;
    }

    public long getExptime() {
        return exptime;
    }

    public String getBaidu_sid() {
        return baidu_sid;
    }
}
