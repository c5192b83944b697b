/*
 * Gson target for the about-us answer, holding only its content text.
 */
package com.dallavex.frame.mylibrary.bean;

public class AboutUsBean {
    private String content;

    public String getContent() {
        return content;
    }
}
