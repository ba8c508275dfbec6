package com.seldelin.hlga.mvp.ui.setting;

import android.util.Log;

import com.seldelin.hlga.util.ToastUtils;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

/**
 * Middle step of the chain. A successful SDK login starts face capture on the activity. A failed
 * login is logged and its reason shown, and the user stays on the form.
 */
class FaceLoginListener implements WbCloudFaceVerifyLoginListener {
    final PermissionCallback permissionCallback;

    FaceLoginListener(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onLoginFailed(WbFaceError wbFaceError) {
        Log.i("Identify", "onLoginFailed:" + wbFaceError.toString());
        ToastUtils.show(wbFaceError.getReason());
    }

    @Override
    public void onLoginSuccess() {
        Log.i("Identify", "onLoginSuccess");
        /**
         * 登录成功后，调起人脸识别
         */
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(permissionCallback.activity,
                new FaceVerifyResultListener(this));
    }
}
