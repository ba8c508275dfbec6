package com.seldelin.hlga.util;

/** The home pop-up state under another name: the same object as ActivityTracker. */
public class DialogManager {
    public static ActivityTracker getInstance() {
        return ActivityTracker.getInstance();
    }
}
