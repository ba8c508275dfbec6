/*
 * Builds mini-program URLs tagged with the channel id and source values, and opens a mini-program
 * through DCUniMPSDK at a given page path. The returned handle is kept in App.uniMP. appendParams,
 * launch and open are aliases of the two main methods.
 */
package com.seldelin.hlga.util;

import android.content.Context;

import com.seldelin.hlga.App;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

public class UniMPLauncher {

    // 给链接追加渠道参数
    public static String appendChannelParams(String url, String decorationId, String spmParams) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        String fUrl;
        // Uses "&" when the URL already has a query and "?" otherwise. Values are concatenated
        // without encoding, and null ids become empty: "page/a" with nulls and no stored channel
        // gives "page/a?channelInfo=29&decorateSource=&pageSource=".
        if (url.contains("?")) {
            fUrl = url + "&channelInfo=" + UserStore.getChannelId() + "&decorateSource=" + (decorationId == null ? "" : decorationId) + "&pageSource=" + (spmParams == null ? "" : spmParams);
        } else {
            fUrl = url + "?channelInfo=" + UserStore.getChannelId() + "&decorateSource=" + (decorationId == null ? "" : decorationId) + "&pageSource=" + (spmParams == null ? "" : spmParams);
        }
        return fUrl;
    }

    public static void openUniMP2(Context context, String appPath) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = appPath;
            // Passes the stored debug flag to the mini-program under "st-debug".
            configuration.extraData.put("st-debug", ConfigStore.getInstance().getBoolean("sp_key_uniapp_debug_mode"));//true 调试，false 真实

            App.uniMP = DCUniMPSDK.getInstance().openUniMP(context, "__UNI__XXXXXXX", configuration);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String appendParams(String url, String decorationId, String spmParams) {
        return appendChannelParams(url, decorationId, spmParams);
    }

    public static void launch(Context context, String appPath) {
        openUniMP2(context, appPath);
    }

    public static void open(Context context, String appPath) {
        openUniMP2(context, appPath);
    }
}
