/*
 * Holds the shared picture-folder path and empties folders recursively.
 */
package com.dallavex.frame.mylibrary.utils;

import java.io.File;

public class SDCardUtils {
    /** Where picked pictures are copied; set by PhotoUtil. */
    public static String DIRS_CJTEMPPIC;

    /**
     * Deletes everything under path depth first, so each subfolder is empty before its own delete;
     * the folder at path itself is kept. A null path or a path that is not a folder does nothing.
     */
    public static void delDir(String path) {
        File[] files = path == null ? null : new File(path).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) delDir(file.getPath());
            file.delete();
        }
    }
}
