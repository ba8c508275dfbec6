/*
 * Keeps an activity's screen awake, or lets it sleep again, by adding or clearing the
 * keep-screen-on flag on that activity's window.
 */
package com.seldelin.hlga.util;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenHelper {
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void clearScreenOn(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
