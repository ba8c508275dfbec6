/*
 * Turns permission names into an XXPermissions request and maps the result onto
 * PermissionCallback. The request without an activity uses the screen ActivityTracker reports in
 * front. When nothing was denied, onGranted runs. Otherwise the denied names go to three callback
 * methods in turn, one group for don't-ask-again and one for plain denial.
 */
package com.seldelin.hlga.util.permission;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.seldelin.hlga.util.ActivityTracker;
import com.seldelin.hlga.util.permission.callback.PermissionCallback;

import java.util.List;

/** Asks for runtime permissions and sorts the answer into the callback's cases. */
public class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /** Asks from the screen in front. */
    public void request(String[] permissions, PermissionCallback callback) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // With no screen in front nothing is asked: every requested name is reported through
        // onDenied, and no rationale method is called.
        if (activity == null) callback.onDenied(permissions);
        else request(activity, permissions, callback);
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        request(activity, permissions, callback);
    }

    public void request(Activity activity, String[] permissions, PermissionCallback callback) {
        XXPermissions request = XXPermissions.with(activity);
        // Each name is wrapped as an IPermission by a lambda returning that name.
        for (String name : permissions) request.permission(() -> name);
        request.request((granted, denied) -> {
            if (denied.isEmpty()) {
                callback.onGranted();
                return;
            }
            String[] names = names(denied);
            // The library decides whether the denied permissions can no longer be asked for.
            if (XXPermissions.isDoNotAskAgainPermissions(activity, denied)) {
                // All three methods are called one after another, so a callback overriding more
                // than one hears each of them.
                callback.onNeverAskAgain(names);
                callback.onPermanentlyDenied(names);
                callback.onDeniedForever(names);
            } else {
                // Plain denial also gets both rationale calls, after onDenied.
                callback.onDenied(names);
                callback.onRationale(names);
                callback.onShowRationale(names);
            }
        });
    }

    private static String[] names(List<IPermission> list) {
        String[] names = new String[list.size()];
        // Keeps the library's order of the denied list.
        for (int i = 0; i < names.length; i++) names[i] = list.get(i).getPermissionName();
        return names;
    }
}
