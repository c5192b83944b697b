/*
 * Offers a single share target and sends the download link there through Umeng, using a fixed
 * title and description.
 */
package com.dallavex.xzt.wicket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.dallavex.frame.mylibrary.base.MobileConstants;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.utils.UmengShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Shares the download link. */
public class ShareDialog {
    private final Context mContext;

    public ShareDialog(Context context) {
        mContext = context;
    }

    public void showDialog() {
        // The cast requires the context to be an Activity; which is ignored because there is only
        // one item.
        new AlertDialog.Builder(mContext).setTitle("分享好友").setItems(new String[]{"微信好友"},
                (dialog, which) -> UmengShareUtils.ShareLink((Activity) mContext, MobileConstants.WX_SHARE_TITLE,
                        MobileConstants.WX_SHARE_DISCRIBE, HttpCode.URL_SHARE_LINK_DOWN, SHARE_MEDIA.WEIXIN)).show();
    }
}
