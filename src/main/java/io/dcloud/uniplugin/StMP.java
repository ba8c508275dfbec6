/*
 * Each JS call becomes an Intent whose whereFrom code tells MiniAppNativeActivity what to do. The
 * two info calls store their JS callback and start the screen for a result, using the same code as
 * the request code. The host's onActivityResult then matches that code, passes the returned string
 * to the stored callback and clears it. The other calls start the screen without waiting for an
 * answer.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seldelin.hlga.mvp.ui.MiniAppNativeActivity;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * The app's native module for its mini programs: each call opens MiniAppNativeActivity with a whereFrom
 * code; object arguments are handed on as their JSON text.
 */
public class StMP extends UniModule {
    /**
     * Each code goes out as the whereFrom extra, and for USER_INFO and CITY_INFO also as the
     * request code that onActivityResult matches.
     */
    static final int CUSTOMER_SERVICE = 200081;
    static final int OPEN_URL = 200091;
    static final int USER_INFO = 200061;
    static final int CITY_INFO = 200101;
    static final int CLOSE = 200071;
    static final int MAP_NAVIGATION = 200111;

    /**
     * There is one pending callback per info kind. A second call made before the result arrives
     * replaces the first, which then never fires.
     */
    private UniJSCallback userInfoCallback;
    private UniJSCallback cityInfoCallback;

    private void open(int whereFrom, Object json, boolean forResult) {
        Context context = mUniSDKInstance.getContext();
        Intent intent = new Intent(context, MiniAppNativeActivity.class);
        intent.putExtra("whereFrom", whereFrom);
        if (json != null) intent.putExtra("jsonObject", json.toString());
        // Only an Activity can start a screen for a result. From any other context the screen
        // still opens, but no result comes back, so the stored callback stays unanswered.
        if (forResult && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, whereFrom);
        } else {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @UniJSMethod(uiThread = true)
    public void openCustomerService(Object card) {
        open(CUSTOMER_SERVICE, card, false);
    }

    @UniJSMethod(uiThread = true)
    public void openUrl(Object params) {
        open(OPEN_URL, params, false);
    }

    @UniJSMethod(uiThread = true)
    public void openMapNavigation(Object target) {
        open(MAP_NAVIGATION, target, false);
    }

    @UniJSMethod(uiThread = true)
    public void closeMiniProgram() {
        open(CLOSE, null, false);
    }

    @UniJSMethod(uiThread = true)
    public void getUserInfo(UniJSCallback callback) {
        userInfoCallback = callback;
        open(USER_INFO, null, true);
    }

    @UniJSMethod(uiThread = true)
    public void getCityInfo(UniJSCallback callback) {
        cityInfoCallback = callback;
        open(CITY_INFO, null, true);
    }

    /** The host activity forwards results here; the JSON the screen returned goes back to the mini program. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen, or one that returns no data, leaves the callback stored until the
        // next call replaces it.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == USER_INFO && userInfoCallback != null) {
            userInfoCallback.invoke(data.getStringExtra("getUserInfo"));
            userInfoCallback = null;
        } else if (requestCode == CITY_INFO && cityInfoCallback != null) {
            cityInfoCallback.invoke(data.getStringExtra("getUserCityInfo"));
            cityInfoCallback = null;
        }
    }
}
