/*
 * init resolves the endpoint and the common fields once. track then builds a JSON body of event
 * name, time, common fields and properties, and posts it asynchronously, ignoring the answer. All
 * state is static and shared by every caller. endpoint doubles as the on switch: it is null before
 * init and after an unparsable URL.
 */
package tracking;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.net.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the app's events as JSON to the trace path it is given, on the app's backend (hlga.server).
 * Until init is called it is disabled and drops events.
 */
public class EventTracker {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static HttpUrl endpoint;
    private static JSONObject common;
    private static boolean debug;

    public static void init(Context context, String url, String appId, String appName, String platform,
                            String userId, String companyId, int vip, int channelId) {
        // Only the path of url is kept; the scheme, host and port come from the app's base URL.
        // Example: a url with path /trace/e and a base on port 8080 with path /api/ give the
        // base's scheme, host and port 8080 with path /trace/e.
        HttpUrl given = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(ApiClient.baseUrl());
        // An unparsable url or base URL turns tracking off, while common keeps whatever an earlier
        // init set.
        if (given == null || base == null) {
            endpoint = null;
            return;
        }
        endpoint = base.newBuilder().encodedPath(given.encodedPath()).build();
        common = new JSONObject();
        try {
            common.put("appId", appId).put("appName", appName).put("platform", platform).put("userId", userId)
                    .put("companyId", companyId).put("vip", vip).put("channelId", channelId);
        } catch (JSONException ignored) {
            // only non-finite numbers fail
        }
        // The first event is sent as soon as the endpoint and common fields are set.
        track("app_start", new JSONObject());
    }

    public static void setDebugEnabled(boolean enabled) {
        debug = enabled;
    }

    public static void track(String event, JSONObject properties) {
        // Reads the static endpoint once, so the whole call uses one value.
        HttpUrl target = endpoint;
        if (target == null) return;
        JSONObject body = new JSONObject();
        try {
            body.put("event", event).put("time", System.currentTimeMillis()).put("common", common)
                    .put("properties", properties == null ? new JSONObject() : properties);
        } catch (JSONException ignored) {
            // only non-finite numbers fail
        }
        if (debug) Log.d("EventTracker", body.toString());
        Request request = new Request.Builder().url(target).post(RequestBody.create(JSON, body.toString())).build();
        // enqueue sends on OkHttp's threads, so track returns at once. Failures are only logged in
        // debug mode and are never retried.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (debug) Log.w("EventTracker", "event not sent: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection back to the client.
                response.close();
            }
        });
    }
}
