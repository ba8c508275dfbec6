package com.seldelin.hlga.util.permission.callback;

/** Answer to a permission request; screens override the cases they handle. */
public abstract class PermissionCallback {
    public void onGranted() {
    }

    public void onDenied(String... permissions) {
    }

    /** Denied, and the system will show the request again: a chance to explain why it is needed. */
    public void onRationale(String... permissions) {
    }

    public void onShowRationale(String... permissions) {
    }

    /** Denied with "don't ask again": only the settings screen can grant it now. */
    public void onNeverAskAgain(String... permissions) {
    }

    public void onPermanentlyDenied(String... permissions) {
    }

    public void onDeniedForever(String... permissions) {
    }
}
