/*
 * Gson target for the index answer. It holds an alarm int, then the user, share and link blocks,
 * which reuse UserInfoBean's nested types, and then the friend list. Gson leaves any field missing
 * from the JSON at its default: null for objects and 0 for alarm.
 */
package com.dallavex.frame.mylibrary.bean;

import java.util.List;

public class HomeBean {
    private int alarm;
    private UserInfoBean.UserinfoBean userinfo;
    private UserInfoBean.ShareBean share;
    private UserInfoBean.LinkBean link;
    /**
     * Null, not empty, when the answer has no list field.
     */
    private List<ListBean> list;

    public int getAlarm() {
        return alarm;
    }

    public UserInfoBean.UserinfoBean getUserinfo() {
        return userinfo;
    }

    public UserInfoBean.ShareBean getShare() {
        return share;
    }

    public UserInfoBean.LinkBean getLink() {
        return link;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** A friend. */
    public static class ListBean {
        private String id;
        private String name;
        private String tel;
        private String baidu_sid;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The only setter in an entry. The other fields are filled from JSON and are never changed
         * afterwards.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public String getBaidu_sid() {
            return baidu_sid;
        }

        public String getImg() {
            return img;
        }
    }
}
