/*
 * Static helpers for unit conversion and screen metrics, a shared double-tap guard, keyboard
 * control, gradient backgrounds and activity starts. The many start-style methods are aliases that
 * funnel into three implementations: start, startWithUrl and startWithBundle. startWithUrl places
 * the url under the key "url" and hands the Bundle to startWithBundle, which adds
 * FLAG_ACTIVITY_NEW_TASK whenever the context is not an Activity. The only mutable state is
 * lastClickTime, used by isFastClick.
 */
package com.seldelin.hlga.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seldelin.hlga.App;

/** Screen metrics, keyboard and activity-start helpers used across the app. */
public class ActivityNavigator {
    /**
     * One value shared by all callers of isFastClick; it starts at 0, so the first call returns
     * false.
     */
    private static long lastClickTime;

    /**
     * Both getters return the application context, so start(getContext(), cls) takes the
     * non-Activity path and adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static Context getContext() {
        return App.getAppContext();
    }

    public static Context getAppContext() {
        return App.getAppContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        // Same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5, which casts to 10.
        return (int) (px / getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        // Metrics come from the application context's resources; the overload below uses the
        // caller's context instead.
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the platform dimension up by name; getIdentifier returns 0 when it is absent, and
        // the reported height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /** True when called again within 500 ms of the previous call. */
    public static boolean isFastClick() {
        // Every call, fast or not, stores its time, so taps at T, T+400 and T+800 give false,
        // true, true: a steady run of quick taps keeps being rejected.
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view supplies the window token, so the keyboard can
        // still be hidden.
        hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view or a missing service makes the call a no-op.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void showSoftInput(Activity activity) {
        showKeyboard(activity);
    }

    public static Drawable createGradientDrawable(Context context, int start, int middle, int end, float angle, int radiusDp) {
        // The three colours are spread evenly along the direction chosen from the angle; the
        // corner radius in dp goes through DisplayUtils.dpToPx with the given context.
        GradientDrawable drawable = new GradientDrawable(orientation(angle), new int[]{start, middle, end});
        drawable.setCornerRadius(DisplayUtils.dpToPx(context, radiusDp));
        return drawable;
    }

    public static Drawable createBorderGradientDrawable(Context context, int start, int middle, int end, float angle,
                                                        int radiusDp, boolean border, int borderColor) {
        // The cast holds because createGradientDrawable always builds a GradientDrawable; the
        // optional stroke is 1 dp wide.
        GradientDrawable drawable = (GradientDrawable) createGradientDrawable(context, start, middle, end, angle, radiusDp);
        if (border) drawable.setStroke(DisplayUtils.dpToPx(context, 1), borderColor);
        return drawable;
    }

    private static GradientDrawable.Orientation orientation(float angle) {
        // Truncates the angle to an int, normalizes it into 0..359 and picks one of eight
        // 45-degree sectors. For example, -90 gives (-90 + 360) % 360 = 270 and 270 / 45 = 6, so
        // TOP_BOTTOM. An angle of 405 gives 45, sector 1, BL_TR, and 44.9 truncates to 44, sector
        // 0, LEFT_RIGHT.
        switch (((int) angle % 360 + 360) % 360 / 45) {
            case 1: return GradientDrawable.Orientation.BL_TR;
            case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3: return GradientDrawable.Orientation.BR_TL;
            case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5: return GradientDrawable.Orientation.TR_BL;
            case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    public static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; an
        // Activity context keeps the new screen in its own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void startWithUrl(Context context, Class<?> cls, String url) {
        Bundle bundle = new Bundle();
        // The receiving screen reads the address from the "url" extra; a null url is stored as
        // null.
        bundle.putString("url", url);
        startWithBundle(context, cls, bundle);
    }

    public static void startWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls) {
        start(context, cls);
    }

    /**
     * A bare null third argument matches both this String overload and the Bundle one below, so it
     * does not compile without a cast.
     */
    public static void startActivity(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        startWithBundle(context, cls, bundle);
    }

    public static void open(Context context, Class<?> cls) {
        start(context, cls);
    }

    public static void open(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void openActivity(Context context, Class<?> cls) {
        start(context, cls);
    }

    public static void launch(Context context, Class<?> cls) {
        start(context, cls);
    }

    public static void jumpTo(Context context, Class<?> cls) {
        start(context, cls);
    }

    public static void launchWithUrl(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void navigateTo(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void openActivityWithUrl(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void openPage(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void openWithUrl(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void openWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startWithBundle(context, cls, bundle);
    }

    public static void startActivityWithExtra(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void startActivityWithUrl(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }

    public static void startWebPage(Context context, Class<?> cls, String url) {
        startWithUrl(context, cls, url);
    }
}
