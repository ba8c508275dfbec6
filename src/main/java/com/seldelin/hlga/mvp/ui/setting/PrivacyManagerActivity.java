/*
 * Privacy settings screen whose rows open the permission list, two privacy web pages and a
 * revoke-consent dialog, plus a recommendation switch kept in ConfigStore. Confirming the dialog
 * runs logout, which posts a LogouOut event, returns to TabActivity and opens
 * HomePrivacyToastActivity after resetting the stored privacy flags.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.IPresenter;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.EventBus;

import javax.inject.Inject;

/**
 * 隐私管理
 */
public class PrivacyManagerActivity extends BaseActivity {

    @Inject
    LoginPresenter loginPresenter;

    @BindView(R.id.rl_permission)
    RelativeLayout rlPermission;

    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;

    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;

    @BindView(R.id.rl_privacy_main)
    RelativeLayout rlPrivacyMain;

    @BindView(R.id.rl_revoke_privacy)
    RelativeLayout rlRevokePrivacy;

    @BindView(R.id.view_re_line)
    View viewReLine;

    @BindView(R.id.st_recommend)
    Switch stRecommend;

    private AlertDialog logoutDialog;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_manager;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rlPermission.setOnClickListener(view -> {
            ActivityNavigator.start(this, PermissionListActivity.class);
        });


        rlPrivacy.setOnClickListener(view -> {
            openWebPage("https://cdn.example/html/20240528/5a1f99ddb5a8b71947956d371c5d4fd3.html");
        });

        rlPrivacyMain.setOnClickListener(view -> {
            openWebPage("https://cdn.example/html/20240621/39a6dbb572a9293c68f33325233989c4.html");
        });

        rlRevokePrivacy.setOnClickListener(view->{
            // The dialog is rebuilt on each tap; the negative button passes null, so it only
            // dismisses.
            logoutDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您如果点击“同意”，撤销成功后，需要您重新授权权限。")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        logout();
                    })
                    .setNegativeButton("取消", null).create();
            logoutDialog.show();
        });

        // The switch is set before its listener is attached, so loading the stored value does not
        // write it back.
        if (ConfigStore.getInstance().getBoolean("isRecommend")) {
            stRecommend.setChecked(true);
        } else {
            stRecommend.setChecked(false);
        }

        stRecommend.setOnCheckedChangeListener((switchCompat, isChecked) -> {
            // Every toggle is saved at once under isRecommend.
            ConfigStore.getInstance().putBoolean("isRecommend", isChecked);
        });

    }

    public void logout() {
        EventBus.getInstance().post(new LogouOut());
        Intent intent = new Intent(this, TabActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing TabActivity, this one
        // included, when one is already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        showPrivacyToast();
    }

    private void showPrivacyToast() {
        // PRIVACY_KEY_203 is reset to false and isRevoke set to true around launching the consent
        // screen with request code 500.
        ConfigStore.getInstance().putBoolean("PRIVACY_KEY_203", false);
        Intent intent = new Intent(this, HomePrivacyToastActivity.class);
        startActivityForResult(intent, 500);
        ConfigStore.getInstance().putBoolean("isRevoke", true);

    }
}
