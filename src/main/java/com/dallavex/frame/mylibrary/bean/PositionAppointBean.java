/*
 * Gson target for one name and content pair.
 */
package com.dallavex.frame.mylibrary.bean;

public class PositionAppointBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
