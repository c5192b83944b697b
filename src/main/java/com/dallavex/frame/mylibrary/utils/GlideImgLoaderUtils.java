package com.dallavex.frame.mylibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImgLoaderUtils {
    /** source: an address or a File */
    public static void showHead(Context context, ImageView view, Object source) {
        Glide.with(context).load(source).into(view);
    }
}
