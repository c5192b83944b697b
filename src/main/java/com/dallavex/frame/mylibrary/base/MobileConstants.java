/*
 * Global mutable share title and description text, null until some code assigns them.
 */
package com.dallavex.frame.mylibrary.base;

public class MobileConstants {
    public static String WX_SHARE_TITLE;
    public static String WX_SHARE_DISCRIBE;
}
