/*
 * Runs after the media-video permission request: a denial ends it, otherwise it opens the system
 * video picker with request code 10002, which WebDemoActivity.onActivityResult converts to a path
 * and hands to the page's pending upload callback.
 */
package com.seldelin.hlga.mvp.ui.web;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

class VideoPickCallback implements OnPermissionCallback {
    final WebDemoActivity activity;

    VideoPickCallback(WebDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull List<IPermission> granted,@NonNull  List<IPermission> denied) {
        if (!denied.isEmpty()) {
            XXPermissions.isDoNotAskAgainPermissions(activity, denied);
            return;
        }
        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(i, 10002);
    }
}
