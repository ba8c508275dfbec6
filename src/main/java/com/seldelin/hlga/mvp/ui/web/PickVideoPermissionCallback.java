/*
 * Continues the video branch of a web upload once the video-read permission request answers. On
 * full grant it opens a picker for any video type, and WebActivity.onActivityResult turns the
 * result under code 10002 into the file path sent to the page.
 */
package com.seldelin.hlga.mvp.ui.web;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

class PickVideoPermissionCallback implements OnPermissionCallback {
    final WebActivity activity;

    PickVideoPermissionCallback(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
        if (!denied.isEmpty()) {
            XXPermissions.isDoNotAskAgainPermissions(this.activity, denied);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        this.activity.startActivityForResult(intent, 10002);
    }
}
