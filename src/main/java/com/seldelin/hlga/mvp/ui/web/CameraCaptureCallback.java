/*
 * Runs after the camera permission request: if nothing was denied and FileUtils.hasEnoughStorage
 * passes, it picks a JPEG target in the public Pictures folder, saves that path on the activity
 * and starts the camera with request code 10000.
 */
package com.seldelin.hlga.mvp.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.seldelin.hlga.util.FileUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.io.File;
import java.util.List;

class CameraCaptureCallback implements OnPermissionCallback {
    final WebDemoActivity activity;
    CameraCaptureCallback(WebDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
        // Any denial ends here, and the camera is not started.
        if (!denied.isEmpty()) {
            XXPermissions.isDoNotAskAgainPermissions(activity, denied);
            return;
        }
        if (FileUtils.hasEnoughStorage()) {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(path, fileName);
            // Stored before launch because the camera writes to the EXTRA_OUTPUT Uri and returns
            // no path; onActivityResult reads it back for code 10000. The name comes from the
            // millisecond clock, for example 1234.jpg.
            activity.photoPath = file.getAbsolutePath();
            Uri uri = FileUtils.getFileUri(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, 10000);
        }
    }
}
