/*
 * Gson target for the answer to a lookup by phone. It holds a friend id, an is_friend int and a
 * baidu_sid.
 */
package com.dallavex.frame.mylibrary.bean;

public class InviteUserBean {
    private String friendid;
    private int is_friend;
    private String baidu_sid;

    public String getFriendid() {
        return friendid;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public String getBaidu_sid() {
        return baidu_sid;
    }
}
