/*
 * Fills the screen in initData and starts one version request right away; the presenter answers
 * through onVersion or onVersionFailed. The userCheck flag separates that silent startup check
 * from a tap on the version row. Only a tap-started check toasts its outcome, and every reply
 * resets the flag. newVersion keeps the last reply only when it is newer than the installed build,
 * and a tap then opens UpdateActivity with it instead of checking again.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.UpdateProtocol;
import com.seldelin.hlga.mvp.bean.Version;
import com.seldelin.hlga.mvp.bean.decoration.PersonSetting;
import com.seldelin.hlga.mvp.presenter.VersionPresenter;
import com.seldelin.hlga.mvp.ui.UpdateActivity;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

import contract.VersionView;

/**
 * About screen: installed version, agreement and privacy pages, the service phone from the
 * "setting" extra, and a version check that offers UpdateActivity when a newer build exists.
 */
public class AbutUsActivity extends BaseActivity implements VersionView {

    /**
     * Read from the hlga.server system property once, when the class loads, falling back to
     * localhost; page names are appended to this base.
     */
    private static final String H5_BASE = System.getProperty("hlga.server", "http://localhost") + "/h5/";

    @Inject
    VersionPresenter versionPresenter;

    private TextView tvNewVersion;
    /**
     * Non-null only while the last reply carried a higher version code than the installed one.
     */
    private Version newVersion;
    /**
     * True from a tapped re-check until its reply or failure arrives.
     */
    private boolean userCheck;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return versionPresenter;
    }

    @Override
    public void initView2() {
        activityComponent.injectAbutUs(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        PersonSetting.Config.SettingValueDSO setting =
                (PersonSetting.Config.SettingValueDSO) getIntent().getSerializableExtra("setting");
        // The title is replaced only when the setting has a non-empty name; otherwise the layout's
        // own title stays.
        if (setting != null && !TextUtils.isEmpty(setting.getName())) {
            ((TitleBarView) findViewById(R.id.title_bar)).setTitleText(setting.getName());
        }
        ((TextView) findViewById(R.id.tv_version)).setText("V" + BitmapUtil.getVersionName(this));
        tvNewVersion = findViewById(R.id.tv_new_version);
        TextView tvCallPhone = findViewById(R.id.tv_call_phone);
        // Null when the extra or its data is missing, and an empty phone hides the row.
        String phone = setting != null && setting.getData() != null ? setting.getData().getPhone() : null;
        if (TextUtils.isEmpty(phone)) {
            tvCallPhone.setVisibility(View.GONE);
        } else {
            tvCallPhone.setText(phone);
            // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
            // call permission is involved.
            tvCallPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        }
        findViewById(R.id.tv_platform_desc).setOnClickListener(v -> openWebPage(H5_BASE + "userAgreement.html"));
        findViewById(R.id.tv_platform_private).setOnClickListener(v -> openWebPage(H5_BASE + "privacyPolicy.html"));
        findViewById(R.id.rl_version).setOnClickListener(v -> onVersionClick());
        versionPresenter.getVersion();
    }

    private void onVersionClick() {
        if (newVersion != null) {
            startActivity(new Intent(this, UpdateActivity.class).putExtra("version", newVersion));
        } else {
            userCheck = true;
            versionPresenter.getVersion();
        }
    }

    @Override
    public void onVersion(Version value) {
        // Newer means a strictly higher code: a reply of 12 against installed 11 shows the update
        // marker and stores the reply, while 11 against 11 counts as current.
        boolean newer = value != null && value.getVersionCode() > MoneyUtils.getVersionCode(this);
        newVersion = newer ? value : null;
        findViewById(R.id.iv_show_update).setVisibility(newer ? View.VISIBLE : View.GONE);
        tvNewVersion.setText(newer ? "发现新版本 " + value.getVersion() : "已是最新版本");
        if (userCheck && !newer) {
            ToastUtils.show("已是最新版本");
        }
        userCheck = false;
    }

    @Override
    public void onVersionFailed() {
        if (userCheck) {
            ToastUtils.show("检查更新失败");
        }
        userCheck = false;
    }

    // The protocol time is the splash's concern; this screen only checks versions.
    @Override
    public void onUpdateProtocol(UpdateProtocol value) {
    }

    @Override
    public void onUpdateProtocolFailed() {
    }
}
