/*
 * Continues the camera branch of a web upload once the camera permission request answers. It picks
 * a timestamped JPEG path in the public Pictures folder, stores it on the activity and starts the
 * camera with that file as its output.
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

class TakePhotoPermissionCallback implements OnPermissionCallback {
    final WebActivity activity;

    TakePhotoPermissionCallback(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
        if (!denied.isEmpty()) {
            XXPermissions.isDoNotAskAgainPermissions(this.activity, denied);
            return;
        }
        // When hasEnoughStorage is false nothing is launched and the method just returns.
        if (FileUtils.hasEnoughStorage()) {
            String base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File file = new File(base, System.currentTimeMillis() + ".jpg");
            // Stored before launch because the code 10000 branch of onActivityResult reports this
            // field, not anything in the result Intent; a later capture overwrites it.
            this.activity.photoPath = file.getAbsolutePath();
            Uri mCutUri = FileUtils.getFileUri(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
            this.activity.startActivityForResult(intent, 10000);
        }
    }
}
