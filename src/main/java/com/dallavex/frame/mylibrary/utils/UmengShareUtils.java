/*
 * Shares a title, text and link to the given platform through Umeng as a single text, with each
 * part on its own line.
 */
package com.dallavex.frame.mylibrary.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UmengShareUtils {
    public static void ShareLink(Activity activity, String title, String text, String url, SHARE_MEDIA media) {
        new ShareAction(activity).setPlatform(media).withText(title + "\n" + text + "\n" + url).share();
    }
}
