/*
 * Gson target for a paged list of messages. lastepage fits the lastpage argument of
 * BasePresenter.initLoad, which turns load-more off once page reaches it. Each entry carries an
 * id, content, a time string and a state.
 */
package com.dallavex.frame.mylibrary.bean;

import java.util.List;

public class MsgBean {
    private List<ListBean> list;
    private int lastepage;

    public List<ListBean> getList() {
        return list;
    }

    public int getLastepage() {
        return lastepage;
    }

    public static class ListBean {
        private String id;
        private String content;
        private String time;
        /** 0 waiting for an answer, 9 accepted */
        private int state;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getState() {
            return state;
        }

        /**
         * The only setter, so an entry's state can be changed in place, for example to 9, without
         * reloading the page.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
