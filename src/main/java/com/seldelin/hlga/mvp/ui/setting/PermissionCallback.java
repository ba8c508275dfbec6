/*
 * Receives the camera permission result requested in onIdentifyEntity. It dismisses the
 * explanation notification whenever one exists, then stops if any permission was denied. Otherwise
 * it starts the face SDK with the activity's bundle, passing itself to FaceLoginListener so later
 * steps can reach the activity and the entity.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.seldelin.hlga.mvp.bean.IdentifyEntity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;

import java.util.List;

class PermissionCallback implements OnPermissionCallback {
    final IdentifyInputActivity activity;
    final Bundle bundle;
    final IdentifyEntity entity;

    PermissionCallback(IdentifyInputActivity activity, Bundle bundle, IdentifyEntity entity) {
        this.activity = activity;
        this.bundle = bundle;
        this.entity = entity;
    }

    @Override
    public void onResult(@NonNull List<IPermission> grantedList,
                         @NonNull List<IPermission> deniedList) {
        PopNotification permissionTip = activity.permissionTip;
        if(permissionTip!=null){
            permissionTip.dismiss();
        }
        if (!deniedList.isEmpty()) {
            return;
        }
        //初始化 SDK
        WbCloudFaceVerifySdk.getInstance().initAdvSdk(activity, bundle,
                new FaceLoginListener(this));
    }
}
