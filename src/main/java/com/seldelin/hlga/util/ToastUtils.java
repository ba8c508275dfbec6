/*
 * Shows toasts through the Toaster library, set up lazily on first use with the app context, a
 * DefaultToastStyle and centred placement.
 */
package com.seldelin.hlga.util;

import android.app.Application;
import android.view.Gravity;

import com.seldelin.hlga.App;
import com.seldelin.hlga.widget.DefaultToastStyle;
import com.hjq.toast.Toaster;

public class ToastUtils {

    /**
     * true means setup is still pending. A completed init() call sets it to false.
     */
    private static volatile boolean initialized = true;

    public static void init() {
        // Double-checked locking makes Toaster setup run once even if the first toasts come from
        // several threads; App.getAppContext() must be an Application, or the cast throws
        // ClassCastException.
        if (initialized) {
            synchronized (ToastUtils.class) {
                if (initialized) {
                    Toaster.init((Application) App.getAppContext());
                    Toaster.setStyle(new DefaultToastStyle());
                    Toaster.setGravity(Gravity.CENTER, 0, 0);
                    initialized = false;
                }
            }
        }

    }

    public static void showLong(String msg) {
        init();
        // If Toaster still reports that it isn't initialised, the toast is skipped.
        if (Toaster.isInit()) {
            Toaster.showLong(msg);
        }
    }

    public static void show(String msg) {
        init();
        if (Toaster.isInit()) {
            Toaster.show(msg);
        }
    }
}
