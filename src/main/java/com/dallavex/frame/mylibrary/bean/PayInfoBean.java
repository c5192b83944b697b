/*
 * Gson target for the payment page: the price options, the intro lines and an info string.
 */
package com.dallavex.frame.mylibrary.bean;

import java.util.List;

public class PayInfoBean {
    private List<ListBean> list;
    private List<String> intro;
    private String info;

    public List<ListBean> getList() {
        return list;
    }

    public List<String> getIntro() {
        return intro;
    }

    public String getInfo() {
        return info;
    }

    public static class ListBean {
        /**
         * Fits the id field that getPaySkInfo and getPaySkInfo2 post.
         */
        private String id;
        private String price;
        private String title;
        private String select;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getSelect() {
            return select;
        }

        /**
         * The only setter of an option, so the chosen one can be marked in place. select is kept
         * as a String, just as the server sends it.
         */
        public void setSelect(String select) {
            this.select = select;
        }
    }
}
