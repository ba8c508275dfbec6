/*
 * Maps a dark-icons flag onto the inherited setLightMode and setDarkMode calls. setLightMode with
 * a flag and setStatusBarStyle both route through setStatusBarLightMode.
 */
package com.seldelin.hlga.util;

import android.app.Activity;

import statusbar.StatusBarHelper;

/** Status bar icon colour of the merchant screens: dark icons when true. */
public class StatusBarUtil extends StatusBarHelper {
    public static void setStatusBarLightMode(Activity activity, boolean darkIcons) {
        // Calls StatusBarHelper's one-argument setLightMode, not the two-argument overload here,
        // so there is no loop.
        if (darkIcons) setLightMode(activity);
        else setDarkMode(activity);
    }

    public static void setLightMode(Activity activity, boolean darkIcons) {
        setStatusBarLightMode(activity, darkIcons);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkIcons) {
        setStatusBarLightMode(activity, darkIcons);
    }
}
