// Stand-in for the Umeng share SDK (not served by any registry): hands the text to the system share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Activity mActivity;
    private String mText;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA media) {
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mText);
        mActivity.startActivity(Intent.createChooser(send, "分享"));
    }
}
