package com.seldelin.hlga.util;

/** ActivityNavigator's helpers plus scaling from a 750px-wide design to the screen. */
public class AppHelper extends ActivityNavigator {
    public static int scale(int designPx) {
        return designPx * getScreenWidth() / 750;
    }
}
