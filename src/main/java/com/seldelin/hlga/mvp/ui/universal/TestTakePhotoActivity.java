/*
 * Adds a button that launches a camera app for a photo, plus an image view that shows the small
 * bitmap returned in the result.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.seldelin.hlga.util.ToastUtils;

/**
 * Takes a photo with the system camera and shows the thumbnail it returns.
 */
public class TestTakePhotoActivity extends TestShellActivity {

    private static final int REQUEST_PHOTO = 100;
    private ImageView ivPhoto;

    @Override
    protected String title() {
        return "拍照";
    }

    @Override
    protected void fill() {
        ivPhoto = new ImageView(this);
        addButton("拍照", v -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With no app to handle the intent, starting it would throw, so the user sees a toast
            // instead.
            if (intent.resolveActivity(getPackageManager()) == null) {
                ToastUtils.show("没有可用的相机");
                return;
            }
            startActivityForResult(intent, REQUEST_PHOTO);
        });
        content.addView(ivPhoto);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each condition guards the cast below. A cancelled shot, another request code or missing
        // extras leave the image unchanged.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            ivPhoto.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }
}
