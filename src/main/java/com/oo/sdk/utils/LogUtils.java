/*
 * Writes debug lines to the Android log, under the fixed tag AdSdk unless a tag is given.
 */
package com.oo.sdk.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AdSdk";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
