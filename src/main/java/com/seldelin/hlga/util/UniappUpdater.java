/*
 * Keeps a downloaded mini-program package in step with the server. checkUniappVersion posts
 * request 901 with the appId, compares the returned version with the one stored under
 * "key_uniapp_version", and on any difference calls downloadAndRelease. That method downloads
 * "<appId>.wgt" into the app's external "uniapp" folder, or into the cache folder when that folder
 * is unavailable, then has DCUniMPSDK release it to its run path. The stored version advances only
 * after the SDK reports code 1, so a failed download or release leaves the old version and the
 * next check tries again.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.seldelin.hlga.App;
import com.seldelin.hlga.mvp.bean.UniappVersion;

import callback.RequestCallback2;
import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UniappUpdater {

    public static void checkUniappVersion(Context context,String appId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId",appId);
        String requestBean = RequestBuilder2.buildRequestMap(901, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBean);
        ApiClient.getInstance().getApiService().getUniappVersion(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<UniappVersion>() {
                    @Override
                    public void onSuccess(UniappVersion data) {
                        String newVersion = data.getVersion();
                        // An unset version counts as "1.1.4", so a server reply of "1.1.4" on
                        // first run triggers no download.
                        String oldVersion = ConfigStore.getInstance().getString("key_uniapp_version");
                        if (StringUtils.isEmpty(oldVersion)) {
                            oldVersion = "1.1.4";
                        }
                        Log.d("unimp", "oldVersion: " + oldVersion);
                        Log.d("unimp", "newVersion: " + newVersion);
                        // This is plain string inequality, so a lower server version also triggers
                        // a download.
                        if (!newVersion.equals(oldVersion)) {
                            //不一致更新小程序
                            String url = data.getUrl();
                            downloadAndRelease(context, url,newVersion,appId);
                        }
                    }

                    @Override
                    public void beforeRequest(Disposable d) {

                    }

                    // Errors are dropped without logging; nothing is retried until the next call.
                    @Override
                    public void onError(String message) {
                    }
                }));
    }

    //刷新小程序包
    public static void downloadAndRelease(Context context, String url, String version,String appId) {
        String name = appId + ".wgt";
        Context app = App.getAppContext();
        File dirFile = app.getExternalFilesDir("uniapp");
        // dirFile is null when external storage is unavailable. mkdirs runs only when a File came
        // back but its folder does not exist yet.
        if (dirFile != null && !dirFile.exists()) {
            dirFile.mkdirs();
        }
        File cacheFile = dirFile == null ? app.getCacheDir() : dirFile;
        String downFilePath = cacheFile.getPath();
        // 如果资源包存在，先删除，再下载
        File file = new File(downFilePath, name);
        // An earlier package of the same name is removed, so none remains at that path when the
        // download starts.
        if (file.exists()) {
            file.delete();
        }

        //创建handler
        Handler handler = new Handler();

        //下载资源包
        ImageDownloader.getInstance().download(context, url, downFilePath, name, new ImageDownloader.DownloadListener() {
            @Override
            public void onDownloadFailed() {
                // A failed download is only logged; the stored version is untouched, so the next
                // check retries.
                Log.e("unimp", "downFilePath  ===  onDownloadFailed");
            }

            @Override
            public void onProgress(int max) {
            }

            @Override
            public void onDownloadSuccess(File file) {

                //释放小程序资源
                UniMPReleaseConfiguration configuration = new UniMPReleaseConfiguration();
                configuration.wgtPath = file.getPath();
                // Posts the release to the Handler made above, which took the calling thread's
                // Looper when it was built. The release therefore runs on that thread, whichever
                // thread reports the download, and a no-argument Handler needs that thread to have
                // a Looper.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, configuration, new IUniMPReleaseCallBack() {
                            @Override
                            public void onCallBack(int code, Object pArgs) {
                                // Only code 1 counts as success; other codes leave the stored
                                // version as it was.
                                if (code == 1) {
                                    Log.d("unimp", "小程序更新成功");
                                    ConfigStore.getInstance().putString2("key_uniapp_version", version);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    public static void checkUpdate(Context context, String appId) {
        checkUniappVersion(context, appId);
    }
}
