// Stand-in for the Qiyu customer-service SDK (not served here): keeps its configuration and user info, records
// each request to open the chat; the service counts as available only once config has run.
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Static state set by config: availability, initSdk and setUserInfo all hinge on options being
 * non-null, and setUserInfo fails with code -1 before config.
 */
public class Unicorn {
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;
    private static boolean sdkInitialized;
    private static final List<Object[]> openRequests = new ArrayList<>();

    public static boolean config(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader loader) {
        appKey = key;
        options = ysfOptions;
        imageLoader = loader;
        return true;
    }

    public static void initSdk() {
        sdkInitialized = options != null;
    }

    public static boolean isServiceAvailable() {
        return options != null;
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        if (options == null) {
            if (callback != null) callback.onFailed(-1);
            return false;
        }
        userInfo = info;
        if (callback != null) callback.onSuccess(null);
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    /**
     * In this stub this only records the title and source, whereas the Qiyu SDK opens its chat
     * screen here.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        openRequests.add(new Object[]{title, source});
    }

    /** Each entry is {title, ConsultSource}. */
    public static List<Object[]> getOpenRequests() {
        return openRequests;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static UnicornImageLoader getImageLoader() {
        return imageLoader;
    }
}
