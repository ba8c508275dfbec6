// Stand-in for China Mobile one-key login (not served here): keeps the page config and listeners; the auth
// page never yields a token, so every loginAuth answers its listener with a failure code.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginPageInListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    public static final String CODE_UNAVAILABLE = "200010";
    private static GenAuthnHelper instance;
    private GenAuthThemeConfig themeConfig;
    private GenLoginPageInListener pageInListener;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) instance = new GenAuthnHelper();
        return instance;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        themeConfig = config;
    }

    public GenAuthThemeConfig getAuthThemeConfig() {
        return themeConfig;
    }

    public void setPageInListener(GenLoginPageInListener listener) {
        pageInListener = listener;
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener, int requestCode) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", CODE_UNAVAILABLE);
            result.put("desc", "one-key login is not available");
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetTokenComplete(requestCode, result);
        });
    }

    /** No auth page is ever shown here, so there is none to close. */
    public void quitAuthActivity() {
    }
}
