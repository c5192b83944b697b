/*
 * Gson target for the user info answer, split into three nested blocks that HomeBean also uses:
 * the user record, a set of link addresses, and the share text. Any field missing from the JSON
 * stays null, or 0 for exptime, because Gson leaves defaults in place.
 */
package com.dallavex.frame.mylibrary.bean;

public class UserInfoBean {
    private UserinfoBean userinfo;
    private LinkBean link;
    private ShareBean share;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public LinkBean getLink() {
        return link;
    }

    public ShareBean getShare() {
        return share;
    }

    public static class UserinfoBean {
        private String monthly;
        private String headpic;
        private String username;
        private String level;
        /**
         * A long, as in UserBean, so large values fit without overflow.
         */
        private long exptime;

        public String getMonthly() {
            return monthly;
        }

        /**
         * monthly is the only settable field of the record, so it can be updated locally to match
         * what setMonthly posts under the same name.
         */
        public void setMonthly(String monthly) {
            this.monthly = monthly;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getUsername() {
            return username;
        }

        public String getLevel() {
            return level;
        }

        public long getExptime() {
            return exptime;
        }
    }

    /**
     * Each field has a same-named counterpart in HttpCode: URL_FAQ, URL_AGREEMENT, URL_PRIVACY and
     * URL_COURSE_IMG_1 to 3. Those counterparts start out null.
     */
    public static class LinkBean {
        private String faq;
        private String agreement;
        private String privacy;
        private String course_img_1;
        private String course_img_2;
        private String course_img_3;

        public String getFaq() {
            return faq;
        }

        public String getAgreement() {
            return agreement;
        }

        public String getPrivacy() {
            return privacy;
        }

        public String getCourse_img_1() {
            return course_img_1;
        }

        public String getCourse_img_2() {
            return course_img_2;
        }

        public String getCourse_img_3() {
            return course_img_3;
        }
    }

    /**
     * Share address, title and content. MobileConstants has matching static title and description
     * holders.
     */
    public static class ShareBean {
        private String url;
        private String title;
        private String content;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
