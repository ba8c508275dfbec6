/*
 * Shows the signed-in user's avatar, masked phone number and nickname, and replaces the avatar
 * with a camera shot or a gallery image. The avatar row opens a bottom menu. The camera path needs
 * the CAMERA permission and uses request code 10000; the gallery path uses 10001. onActivityResult
 * turns the result into a Uri, compressAndUpload shrinks the file with Luban and hands it as
 * Base64 to the presenter, and the UserView callbacks close the progress dialog. editMode tells
 * refreshUserInfo whether to redraw the avatar or the nickname.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.UserView;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.FileUtil;
import com.seldelin.hlga.util.PreferenceUtil;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.util.permission.PermissionHelper;
import com.seldelin.hlga.util.permission.callback.PermissionCallback;
import com.seldelin.hlga.widget.ShapeImageView;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.widget.popup.BottomPopupMenu;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 描述：用户个人中心
 */
public class UserInfoActivity extends BaseActivity implements UserView {

    /**
     * Filled by injectDependencies and returned from getPresenter; compressAndUpload sends the
     * avatar through it.
     */
    @Inject
    UserInfoPresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_avatar)
    ShapeImageView ivAvatar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    //本地临时存储图片路径
    private String photoPath;
    /**
     * Uri of the same file as photoPath, handed to the camera as EXTRA_OUTPUT so the full image is
     * written there.
     */
    private Uri photoUri;
    /**
     * Path of the compressed image, set just before the upload so refreshUserInfo can show the new
     * avatar from the local file.
     */
    private String avatarPath;
    /**
     * Set by the click handlers before an edit starts and read by refreshUserInfo to pick which
     * view to update.
     */
    private int editMode = 0; // 头像 0 昵称 1


    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        User user = UserManager.getUser();
        Glide.with(ActivityUtil.getContext()).load(user.getHead_portrait()).placeholder(R.mipmap.holder_user_icon)
                .error(R.mipmap.holder_user_icon).into(ivAvatar);
        // RxView.clicks emits Void items, which is why the click handlers take a Void parameter.
        RxView.clicks(rlAvatar).subscribe((v) -> {
            onAvatarClick(v);
        });
        String phone = user.getTelephone();
        // Keeps the first three and last four characters, e.g. 12345678901 becomes 123****8901; a
        // value shorter than four characters makes substring throw.
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
        RxView.clicks(rlNickname).subscribe((v) -> {
            onNicknameClick(v);
        });
    }

    @Override
    protected void initStatusBar(boolean darkStatusBar) {
        super.initStatusBar(true);
    }


    private void onAvatarClick(Void v) {
        // Mode 0 makes the next refreshUserInfo reload the avatar.
        editMode = 0;
        showAvatarMenu();
    }


    private void onNicknameClick(Void v) {
        editMode = 1;
        ActivityUtil.startActivity(this, ModifyNickNameActivity.class);
    }


    @Override
    public void refreshUserInfo() {
        // Closes the progress dialog opened in the compression success callback before the upload
        // began.
        hideProgress();
        if (editMode == 0) {
            Glide.with(ActivityUtil.getContext()).load(avatarPath).placeholder(R.mipmap.holder_user_icon)
                    .error(R.mipmap.holder_user_icon).into(ivAvatar);
        } else if (editMode == 1) {
            // 更新昵称
            tvNickname.setText(PreferenceUtil.getInstance().getString("nickname"));
        }


    }

    @Override
    public void onLoadFailed() {
        hideProgress();
    }

    private void cancelUpload() {
        ToastUtil.show("取消上传");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes must match openAlbum (10001) and openCamera (10000).
        if (resultCode == RESULT_OK && requestCode == 10001) {
            if (data == null) {
                return;
            }
            // This local photoPath shadows the field: a gallery result carries a content Uri in
            // data, which is converted to a file path here.
            String photoPath = FileUtil.uriToPath(data.getData());
            processImage(photoPath, this::onPickedUri);
        } else if (resultCode == RESULT_OK && requestCode == 10000) {
            // The camera writes to EXTRA_OUTPUT, so data is not read; the path comes from the
            // field set in openCamera or restored in onRestoreInstanceState.
            processImage(photoPath, this::onCapturedUri);
        } else if (resultCode == RESULT_CANCELED) {
            cancelUpload();
        }
    }


    private void processImage(String photoPath, Action1<Uri> processCallback) {
        // subscribeOn moves the emission to the io scheduler, but observeOn comes before map, so
        // both pathToUri and the callback run on the main thread.
        Observable.just(photoPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(FileUtil::pathToUri)
                .subscribe(processCallback);
    }


    private void onCapturedUri(Uri uri) {
        uploadFromUri(uri);
    }


    private void onPickedUri(Uri uri) {
        uploadFromUri(uri);
    }

    private void compressAndUpload(String uri) {
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Luban.Builder builder = Luban.with(this);
        //传入要压缩的图片
        builder.load(uri);
        // Luban skips compression for files below this threshold, which it counts in kilobytes.
        builder.ignoreBy(100);
        builder.setTargetDir(dirPath);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后调用，返回压缩后的图片文件

                avatarPath = file.getPath();
                showProgress("正在上传头像");
                // The compressed file is sent as a Base64 string; the progress dialog shown just
                // before is closed by refreshUserInfo or onLoadFailed.
                String uploadBase64 = BitmapUtil.fileToBase64(file);
                presenter.uploadAvatar(uploadBase64);

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("图片压缩失败");
            }
        });
        builder.launch();
    }

    public void showAvatarMenu() {

        BottomPopupMenu popupMenu = new BottomPopupMenu(this, llRoot);
        popupMenu.setOnCameraClickListener(v -> {
            onCameraClick(v);
        });
        popupMenu.setOnAlbumClickListener(v -> {
            onAlbumClick(v);
        });

        popupMenu.setOnCancelListener(this::cancelUpload);
    }

    private void onCameraClick(View view) {
        openCamera();
    }

    private void onAlbumClick(View view) {
        openAlbum();
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 10001);
    }

    private void openCamera() {

        // Only onGranted continues; the denied and rationale callbacks are empty, so the flow
        // stops there without a message.
        PermissionHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {

            @Override
            public void onGranted() {
                super.onGranted();
                if (FileUtil.hasSdCard()) {
                    String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    // The file name is the current time in milliseconds plus .jpg, so each capture
                    // gets a new file.
                    File takePhotoPath = new File(dirPath, System.currentTimeMillis() + ".jpg");
                    // Set before startActivityForResult because the result for request 10000 reads
                    // it; onSaveInstanceState keeps it if the activity is recreated meanwhile.
                    photoPath = takePhotoPath.getAbsolutePath();
                    photoUri = FileUtil.fileToUri(takePhotoPath);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, 10000);
                } else {
                    ToastUtil.show(getString(R.string.no_sd_card));
                    cancelUpload();
                }
            }

            @Override
            public void onDenied(String... permission) {
            }

            @Override
            public void onNeverAskAgain(String... permission) {
                super.onNeverAskAgain(permission);
            }

            @Override
            public void onRationale(String... permission) {
            }

        });

    }


    private void uploadFromUri(Uri uri) {
        compressAndUpload(new File(uri.getPath()).getPath());
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        // Rereads the nickname from preferences on every resume, so a nickname saved while this
        // screen was hidden shows when it returns.
        super.onResume();
        // 更新昵称
        tvNickname.setText(PreferenceUtil.getInstance().getString("nickname"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match onRestoreInstanceState; only the path is kept, because the camera
        // result needs nothing else.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }
}
