// Stand-in for the uni-app mini-program SDK (not served here): keeps its init config, records each open
// request as an IUniMP and answers wgt releases through their callback.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private final List<OpenedUniMP> opened = new ArrayList<>();
    private DCSDKInitConfig config;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config) {
        // Only stores the config, so isInitialize is true at once, while the real SDK starts its
        // runtime here and becomes ready later.
        this.config = config;
    }

    public boolean isInitialize() {
        return config != null;
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) {
        // Nothing is launched and the handle is only recorded, unlike the real SDK, which starts
        // the mini program's screen.
        OpenedUniMP uniMP = new OpenedUniMP(appid, configuration);
        opened.add(uniMP);
        return uniMP;
    }

    public List<OpenedUniMP> getOpenedUniMPs() {
        return opened;
    }

    /** Answers 1 when the wgt file exists, -1 otherwise; nothing is unpacked. */
    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration configuration, IUniMPReleaseCallBack callBack) {
        boolean found = configuration.wgtPath != null && new File(configuration.wgtPath).isFile();
        new Handler(Looper.getMainLooper()).post(() -> callBack.onCallBack(found ? 1 : -1, appid));
    }

    public static class OpenedUniMP implements IUniMP {
        public final String appid;
        public final UniMPOpenConfiguration configuration;
        private boolean closed;

        OpenedUniMP(String appid, UniMPOpenConfiguration configuration) {
            this.appid = appid;
            this.configuration = configuration;
        }

        @Override
        public boolean closeUniMP() {
            boolean wasOpen = !closed;
            closed = true;
            return wasOpen;
        }

        public boolean isRuning() {
            return !closed;
        }
    }
}
