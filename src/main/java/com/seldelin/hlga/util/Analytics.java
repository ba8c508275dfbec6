package com.seldelin.hlga.util;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

import analytics.AnalyticsTracker;

/** Named click events of the older screens ("Tab-首页", "我的-设置-退出"...), sent with the app's analytics. */
public class Analytics {
    public static void onEvent(Context context, String name) {
        onEvent(context, name, null, null);
    }

    public static void onEvent(Context context, String name, String label, Map<String, Object> params) {
        JSONObject props = params == null ? new JSONObject() : new JSONObject(params);
        try {
            props.put("event_name", name);
            if (label != null) props.put("event_label", label);
        } catch (Exception ignored) {
            // only non-finite numbers fail
        }
        AnalyticsTracker.track("CustomEvent", props);
    }
}
