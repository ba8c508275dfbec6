/*
 * Sends messages to logcat under the tag "hlga" at info or debug level; a null message is logged
 * as "null".
 */
package com.seldelin.hlga.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "hlga";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
