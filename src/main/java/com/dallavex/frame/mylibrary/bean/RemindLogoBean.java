/*
 * Gson target holding a single icon string.
 */
package com.dallavex.frame.mylibrary.bean;

public class RemindLogoBean {
    private String icon;

    public String getIcon() {
        return icon;
    }
}
