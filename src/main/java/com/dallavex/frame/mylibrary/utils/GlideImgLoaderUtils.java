/*
 * Loads an image into an ImageView with Glide, and shows the msg_pic drawable from the view's own
 * context when loading fails.
 */
package com.dallavex.frame.mylibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dallavex.frame.mylibrary.R;

public class GlideImgLoaderUtils {
    /** source: an address or a File */
    public static void showHead(Context context, ImageView view, Object source) {
        Glide.with(context).load(source).error(view.getContext().getDrawable(R.mipmap.msg_pic)).into(view);
    }
}
