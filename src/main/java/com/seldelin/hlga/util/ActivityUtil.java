/*
 * Extends ActivityNavigator so its static helpers are reachable through this class too. It adds
 * task-clearing starts, a goType-gated url start and two identical login shortcuts.
 */
package com.seldelin.hlga.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.seldelin.hlga.mvp.ui.activity.user.LoginActivity;

/** ActivityNavigator's helpers plus the start variants of the older screens. */
public class ActivityUtil extends ActivityNavigator {

    public static void startActivityAndClear(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // CLEAR_TASK only takes effect together with NEW_TASK; the existing task is emptied and
        // the new activity becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startActivityClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // If cls is already in the task, the activities above it are finished instead of another
        // copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Go type 1 opens the url; other types and empty urls open nothing. */
    public static void startByGoType(Context context, Class<?> cls, int goType, String url) {
        // Example: goType 1 with "" starts nothing, and goType 2 with any url starts nothing.
        if (goType == 1 && !TextUtils.isEmpty(url)) startWithUrl(context, cls, url);
    }

    public static void startWithUrl(Context context, Class<?> cls, int goType, String url) {
        startByGoType(context, cls, goType, url);
    }

    /**
     * Calls the inherited three-argument startWithUrl, which has no goType check.
     */
    public static void startUrlActivity(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void startLogin(Context context) {
        start(context, LoginActivity.class);
    }

    public static void toLogin(Context context) {
        start(context, LoginActivity.class);
    }
}
