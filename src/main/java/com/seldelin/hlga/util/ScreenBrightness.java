/*
 * Raises an activity window's brightness to full and later puts back the value seen before. That
 * value is kept in one static field shared by all activities.
 */
package com.seldelin.hlga.util;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenBrightness {

    private  static float savedBrightness;

    public static void restoreBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = savedBrightness;
        activity.getWindow().setAttributes(lp);
    }

    public static void setMaxBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value is saved on each call, so a second call before restoring stores 1.0f. Before
        // any call the saved value is 0.0f.
        savedBrightness = lp.screenBrightness;
        // You can also use WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL or any value between BRIGHTNESS_OVERRIDE_NONE and BRIGHTNESS_OVERRIDE_FULL
        lp.screenBrightness = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
