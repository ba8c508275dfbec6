/*
 * loadTemplate starts a new thread for each request. It chooses between download and readAsset by
 * the url scheme and reports the bytes or the error text to the Lynx callback from that thread.
 */
package com.seldelin.hlga.manage.modules;

import android.content.Context;

import com.lynx.tasm.provider.AbsTemplateProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Template bytes for a LynxView: http(s) urls are downloaded, anything else is read from the assets. */
public class LynxTemplateProvider extends AbsTemplateProvider {
    /**
     * A single static client is shared by all instances, so its connections are reused across
     * loads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Context context;

    public LynxTemplateProvider(Context context) {
        // Keeps the application context, so the worker thread holds no Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadTemplate(String url, Callback callback) {
        new Thread(() -> {
            try {
                callback.onSuccess(url.startsWith("http://") || url.startsWith("https://") ? download(url) : readAsset(url));
            } catch (IOException | RuntimeException e) {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // on.
                callback.onFailed(String.valueOf(e.getMessage()));
            }
        }).start();
    }

    private byte[] download(String url) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-success status becomes an IOException naming the code, for example "HTTP 404",
            // which loadTemplate reports as the failure.
            if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
            return response.body().bytes();
        }
    }

    private byte[] readAsset(String path) throws IOException {
        // Asset paths are relative, so one leading slash is dropped; "/a/b.js" opens "a/b.js".
        try (InputStream in = context.getAssets().open(path.startsWith("/") ? path.substring(1) : path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read with a non-empty buffer blocks until it gets at least one byte or returns -1,
            // so the loop ends only at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
