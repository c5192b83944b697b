package com.dallavex.frame.mylibrary.bean;

/** A reminder of mine (id, name, icon) or one of its entries (type, where, time). */
public class RemindBean {
    private String id;
    private String name;
    private String icon;
    private int type;
    private String where;
    private String time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getWhere() {
        return where;
    }

    public String getTime() {
        return time;
    }
}
