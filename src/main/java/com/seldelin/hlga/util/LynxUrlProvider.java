package com.seldelin.hlga.util;

import android.content.Context;

import app.net.ApiClient;

/** Where the Lynx page bundle is fetched from: the app's backend (system property hlga.server). */
public class LynxUrlProvider {
    static final String BUNDLE_PATH = "lynx/main.lynx.bundle";
    private static String templateUrl;

    public static void init(Context context) {
        templateUrl = ApiClient.baseUrl() + BUNDLE_PATH;
    }

    public static String getTemplateUrl() {
        if (templateUrl == null) templateUrl = ApiClient.baseUrl() + BUNDLE_PATH;
        return templateUrl;
    }
}
