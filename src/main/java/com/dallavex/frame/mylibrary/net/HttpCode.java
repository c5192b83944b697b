package com.dallavex.frame.mylibrary.net;

public class HttpCode {
    /** The server address; the system property xzt.server points it elsewhere. */
    public static String BASE_URL = System.getProperty("xzt.server", "http://127.0.0.1:8080/");
    public static String URL_SHARE_LINK_DOWN;
    public static String URL_FAQ;
    public static String URL_AGREEMENT;
    public static String URL_PRIVACY;
    public static String URL_COURSE_IMG_1;
    public static String URL_COURSE_IMG_2;
    public static String URL_COURSE_IMG_3;
}
