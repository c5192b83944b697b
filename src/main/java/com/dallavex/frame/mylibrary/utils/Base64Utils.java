/*
 * Reads a whole file and returns its bytes as Base64 text with no line breaks, or an empty string
 * when reading fails.
 */
package com.dallavex.frame.mylibrary.utils;

import android.util.Base64;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Base64Utils {
    public static String imageToBase64(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(Paths.get(path)), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }
}
