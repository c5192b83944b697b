/*
 * Starts a gallery pick, and when the result is forwarded back, copies the chosen picture into a
 * cache folder and passes the copy's path to the listener. The constructor sets
 * SDCardUtils.DIRS_CJTEMPPIC, so that path is set only once a PhotoUtil has been made.
 */
package com.dallavex.frame.mylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Picks a picture from the gallery and hands on the path of a local copy. */
public class PhotoUtil {
    /**
     * onActivityMyResult ignores results that carry any other request code.
     */
    public static final int REQUEST_PICK = 7301;
    private final Context mContext;
    private OnPhotoListener mListener;

    public interface OnPhotoListener {
        void onPhoto(String path);
    }

    public PhotoUtil(Context context) {
        mContext = context;
        SDCardUtils.DIRS_CJTEMPPIC = context.getCacheDir() + "/cjtemppic";
    }

    /**
     * mContext must be an Activity, since the cast starts the pick through it.
     */
    public void showImgPop(OnPhotoListener listener) {
        mListener = listener;
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        ((Activity) mContext).startActivityForResult(pick, REQUEST_PICK);
    }

    public void onActivityMyResult(int requestCode, int resultCode, Intent data) {
        // Returns quietly on another request, a cancel, missing data or no listener.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || mListener == null) return;
        File dir = new File(SDCardUtils.DIRS_CJTEMPPIC);
        dir.mkdirs();
        // The current-millis name gives each pick its own file, and REPLACE_EXISTING covers a name
        // clash.
        File copy = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = mContext.getContentResolver().openInputStream(data.getData())) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            mListener.onPhoto(copy.getPath());
        } catch (IOException e) {
            // A failed open or copy shows a toast, and the listener is not called.
            DialogUtils.showShortToast(mContext, "图片读取失败");
        }
    }

    public void onRequestMyPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onStop() {
    }
}
