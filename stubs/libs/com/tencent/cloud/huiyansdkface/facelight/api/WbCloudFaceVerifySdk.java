// Stand-in for the Tencent/WeBank face verification SDK (not served here; it needs the camera and natives):
// login always fails with a WbFaceError, and a verification started anyway finishes unsuccessfully.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private static final WbFaceError UNAVAILABLE = new WbFaceError(WbFaceError.WBFaceErrorDomainNativeProcess,
            "41000", "face verification unavailable", "人脸识别服务不可用");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        // Always answers onLoginFailed on the main thread and ignores context and data, whereas
        // the real SDK logs in with the given data and can answer onLoginSuccess.
        handler.post(() -> listener.onLoginFailed(UNAVAILABLE));
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        // Finishes at once with an unsuccessful result and shows no screen, where the real SDK
        // first runs its camera verification flow.
        handler.post(() -> listener.onFinish(new WbFaceVerifyResult(false, UNAVAILABLE)));
    }

    public static class InputData implements Serializable {
        public final String faceId, agreementNo, openApiAppId, openApiAppVersion, openApiNonce, openApiUserId,
                openApiSign, keyLicence;
        public final FaceVerifyStatus.Mode verifyMode;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
