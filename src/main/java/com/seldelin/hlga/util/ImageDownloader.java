/*
 * Fetches URLs with one shared OkHttp client on its background threads and posts every
 * asynchronous outcome to the main thread through one Handler. The static download returns the
 * whole body as bytes, and saveImage builds on it to insert those bytes into the shared Pictures
 * collection and show a toast. The instance download streams the body to a file instead, reporting
 * percent progress and deleting the partial file on failure. A URL that OkHttp rejects is reported
 * at once on the caller's thread.
 */
package com.seldelin.hlga.util;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads images (bytes for sharing, or saved to the gallery) and files; callbacks run on the main thread. */
public class ImageDownloader {
    /**
     * One client shares its connection pool and threads across all downloads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ImageDownloader INSTANCE = new ImageDownloader();

    public interface DownloadCallback {
        void onSuccess(byte[] data);

        /**
         * The default chains to onFailed, so an implementer may override either name; overriding
         * onFailure means onFailed is no longer called.
         */
        default void onFailure(String error) {
            onFailed(error);
        }

        default void onFailed(String error) {
        }
    }

    public interface DownloadListener {
        void onDownloadSuccess(File file);

        void onProgress(int progress);

        void onDownloadFailed();
    }

    public static ImageDownloader getInstance() {
        return INSTANCE;
    }

    public static void download(String url, DownloadCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // Request.Builder throws this for a URL it can't parse, so the callback fires right
            // away rather than through MAIN.
            callback.onFailure(e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the body in try-with-resources releases the connection on every path.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        MAIN.post(() -> callback.onFailure("HTTP " + response.code()));
                        return;
                    }
                    // The body is read fully here on OkHttp's thread, so only the finished array
                    // crosses to the main thread.
                    byte[] bytes = body.bytes();
                    MAIN.post(() -> callback.onSuccess(bytes));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    public static void downloadImage(String url, DownloadCallback callback) {
        download(url, callback);
    }

    /** Saves the image at url into the public Pictures collection and tells the user the outcome. */
    public static void saveImage(Context context, String url) {
        // The application context outlives the screen, so the pending callback doesn't hold on to
        // an activity.
        Context app = context.getApplicationContext();
        download(url, new DownloadCallback() {
            @Override
            public void onSuccess(byte[] data) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // Any exception from inserting the entry, opening its stream or writing ends in
                // the failure toast.
                try (OutputStream out = app.getContentResolver().openOutputStream(
                        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))) {
                    out.write(data);
                    ToastUtils.show("图片已保存到相册");
                } catch (Exception e) {
                    ToastUtils.show("图片保存失败");
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.show("图片下载失败");
            }
        });
    }

    /** Downloads url into dir/name, reporting progress in percent. */
    public void download(Context context, String url, String dir, String name, DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // The same immediate, non-posted failure as the static download for a URL OkHttp
            // rejects.
            listener.onDownloadFailed();
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, name);
                try (ResponseBody body = response.body()) {
                    // An HTTP error is thrown as IOException so that it takes the same
                    // delete-and-fail path as a broken stream.
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // posted.
                    long total = body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // Example: 4096 of 8192 bytes gives 4096*100/8192 = 50;
                                // multiplying in long before dividing keeps whole percents and
                                // avoids int overflow. Each chunk posts, so the same percent can
                                // arrive several times.
                                int percent = (int) (done * 100 / total);
                                MAIN.post(() -> listener.onProgress(percent));
                            }
                        }
                    }
                    MAIN.post(() -> listener.onDownloadSuccess(file));
                } catch (IOException e) {
                    // Removes the partial file so that a failed download leaves nothing under its
                    // name.
                    file.delete();
                    MAIN.post(listener::onDownloadFailed);
                }
            }
        });
    }
}
