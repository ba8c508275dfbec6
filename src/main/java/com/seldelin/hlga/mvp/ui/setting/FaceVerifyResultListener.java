/*
 * Handles the final result of face capture. On success it shows a toast, stores the flag "verify"
 * as true, refreshes user info, reports the entity's agreement number to the identity presenter,
 * and closes the activity one second later. On failure it shows the SDK error's reason. A null
 * result does nothing.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Handler;

import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.ToastUtils;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

class FaceVerifyResultListener implements WbCloudFaceVerifyResultListener {
    FaceLoginListener faceLoginListener;

    FaceVerifyResultListener(FaceLoginListener faceLoginListener) {
        this.faceLoginListener = faceLoginListener;
    }

    @Override
    public void onFinish(WbFaceVerifyResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                ToastUtils.show("认证成功");

                // The flag is written only on success, so a failed attempt leaves any earlier
                // value unchanged.
                ConfigStore.getInstance().putBoolean2("verify", true);

                faceLoginListener.permissionCallback.activity.userInfoPresenter.netUserInfo();

                faceLoginListener.permissionCallback.activity.identifyPresenter.verifyResult(faceLoginListener.permissionCallback.entity.getAgreementNo());

                new Handler().postDelayed(this::finishActivity, 1000);
            } else {
                ToastUtils.show(result.getError().getReason());
            }
        }
    }

    private void finishActivity() {
        faceLoginListener.permissionCallback.activity.finish();
    }
}
