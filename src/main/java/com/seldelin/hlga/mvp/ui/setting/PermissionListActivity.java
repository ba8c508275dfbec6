/*
 * Lists four runtime permissions and, each time the screen resumes, asks XXPermissions whether
 * each one is granted, then labels the row either as enabled or as a link to settings. Tapping any
 * row opens the app's permission settings page, and the next onResume redraws the labels with the
 * new state.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.IPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;

public class PermissionListActivity extends BaseActivity {

    @Override
    public IPresenter createPresenter() {
        // No presenter; the screen only reads permission state locally.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permisson_list;
    }

    @Override
    public void initView2() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @BindView(R.id.tv_camera)
    TextView tvCamera;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_storage)
    TextView tvStorage;

    @BindView(R.id.tv_mic)
    TextView tvMic;


    @Override
    protected void onResume() {
        // The checks run in onResume rather than initData, so returning from the settings page
        // picks up any change.
        super.onResume();
        //开通摄像头权限
        if (!XXPermissions.isGrantedPermission(this, PermissionLists.getCameraPermission())) {
            // Not granted shows 去设置 in blue to invite a tap; granted shows 已开启 in the title color.
            tvCamera.setText("去设置");
            tvCamera.setTextColor(getResources().getColor(R.color.blue));
        } else {
            tvCamera.setText("已开启");
            tvCamera.setTextColor(getResources().getColor(R.color.text_title));
        }

        //开通存储权限
        if (!XXPermissions.isGrantedPermission(this, PermissionLists.getReadMediaImagesPermission())) {
            // The storage row is judged by the read-media-images permission alone.
            tvStorage.setText("去设置");
            tvStorage.setTextColor(getResources().getColor(R.color.blue));
        } else {
            tvStorage.setText("已开启");
            tvStorage.setTextColor(getResources().getColor(R.color.text_title));
        }

        //开通位置权限
        if (!XXPermissions.isGrantedPermission(this, PermissionLists.getAccessFineLocationPermission())) {
            tvLocation.setText("去设置");
            tvLocation.setTextColor(getResources().getColor(R.color.blue));
        } else {
            tvLocation.setText("已开启");
            tvLocation.setTextColor(getResources().getColor(R.color.text_title));
        }

        //开通麦克风权限
        if (!XXPermissions.isGrantedPermission(this, PermissionLists.getRecordAudioPermission())) {
            tvMic.setText("去设置");
            tvMic.setTextColor(getResources().getColor(R.color.blue));
        } else {
            tvMic.setText("已开启");
            tvMic.setTextColor(getResources().getColor(R.color.text_title));
        }


    }

    @OnClick({R.id.tv_camera, R.id.tv_storage, R.id.tv_location, R.id.tv_mic})
    public void onViewClicked(View view) {
        // All four ids fall through to one action; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_camera:
            case R.id.tv_storage:
            case R.id.tv_location:
            case R.id.tv_mic:
                XXPermissions.startPermissionActivity(this);
                break;
        }
    }
}
