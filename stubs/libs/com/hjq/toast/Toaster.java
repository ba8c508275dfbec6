// Stand-in for Toaster (not served here): shows a real platform Toast, in the style's view and at the
// gravity set.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class Toaster {
    private static Application application;
    private static IToastStyle<?> style;
    private static int gravity = Gravity.BOTTOM, xOffset, yOffset;
    private static Toast current;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void setStyle(IToastStyle<?> toastStyle) {
        style = toastStyle;
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        // Before init this stub drops the call silently, whereas Toaster throws
        // IllegalStateException.
        if (application == null || text == null || text.length() == 0) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> show(text, duration));
            return;
        }
        if (current != null) current.cancel();
        Toast toast = new Toast(application);
        View view = style != null ? style.createView(application) : null;
        TextView message = view instanceof TextView ? (TextView) view
                : view != null ? view.findViewById(android.R.id.message) : null;
        if (message != null) {
            message.setText(text);
            toast.setView(view);
        } else {
            toast = Toast.makeText(application, text, duration);
        }
        toast.setDuration(duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
        current = toast;
    }
}
