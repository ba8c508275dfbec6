/*
 * Screen that shows the installed version and asks AboutUsPresenter for the latest one; the result
 * comes back through showVersion, which marks a newer version when one exists. initViews starts
 * one check at once, and each rlVersion click starts another. firstCheck keeps the first,
 * automatic result from opening the update dialog, so only later checks can open it. The dialog
 * opens the returned download path in a viewing Activity, and the phone text view opens the dialer
 * with its own text.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.Version;
import com.seldelin.hlga.mvp.presenter.AboutUsPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.view.AboutUsView;
import com.seldelin.hlga.util.Analytics;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

public class AbutUsActivity extends BaseActivity implements AboutUsView{
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_platform_desc)
    TextView tvPlatformDesc;
    @BindView(R.id.tv_platform_private)
    TextView tvPlatformPri;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_show_update)
    ImageView ivShowUpdate;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;

    /**
     * Supplied by injectDependencies; getPresenter returns this same instance.
     */
    @Inject
    AboutUsPresenter aboutUsPresenter;
    /**
     * Stays true until the first showVersion call ends; while it is true, no update dialog is
     * shown.
     */
    private boolean firstCheck = true;

    /**
     * Passes url to whichever Activity handles ACTION_VIEW; if none does, startActivity throws
     * ActivityNotFoundException.
     */
    private void openUri(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    private void onUserAgreementClick(View view) {
        openWebPage("https://www.company.example/mobile/userAgreement.html");
    }

    private void onPrivacyPolicyClick(View view) {
        openWebPage("https://www.company.example/mobile/privacyPolicy.html");
    }

    /**
     * The result arrives in showVersion; once the first result has come in, firstCheck is false,
     * so a newer version with asmanda 0 opens the dialog.
     */
    private void onVersionClick(View view) {
        aboutUsPresenter.checkVersion();
        Analytics.onEvent(this, "我的-关于我们-最新版本");
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return aboutUsPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Starts the automatic check before the labels are filled; its answer goes to showVersion
        // as the first result.
        aboutUsPresenter.checkVersion();
        tvVersion.setText("V" + BitmapUtil.getVersionName(this));
        tvVersion.setText("V" + BitmapUtil.getVersionName(this));
        tvPlatformDesc.setOnClickListener(v-> onUserAgreementClick(v));
        tvPlatformPri.setOnClickListener((v)-> onPrivacyPolicyClick(v));
        rlVersion.setOnClickListener((v)->onVersionClick(v));
    }

    @Override
    public void initData() {
    }

    @Override
    public void showVersion(final Version version) {
        if(firstCheck){//第一次显示有更新不弹窗
            firstCheck = true;
        }
        // Compares version codes, not names: with server code 12 and installed code 11, the marker
        // and the new version label appear; with 11 against 11, the installed name is shown
        // instead.
        if (version.getVersionCode() > BitmapUtil.getVersionCode( getApplicationContext())) {
            ivShowUpdate.setVisibility(View.VISIBLE);
            tvNewVersion.setText("V" + version.getVersion());
            // Only asmanda equal to 0 can reach the dialog; 1 or any other value leaves just the
            // marker and label.
            if(version.getAsmanda()==1){
            }else if (version.getAsmanda()==0){
                if(!firstCheck){
                    showUpdateDialog(version);
                }
            }
        } else {
            tvNewVersion.setText("V" + BitmapUtil.getVersionName(this));
        }
        // Cleared after each result, so from the second call on the dialog can appear.
        firstCheck = false;
    }

    /**
     * Holds the dialog from the latest showUpdateDialog call; each call replaces it with a new
     * one.
     */
    private AlertDialog updateDialog;

    /**
     * 弹出更新dialog
     */
    public void showUpdateDialog(final Version version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本更新");
        builder.setMessage(version.getContent());
        //点确定按钮时打开下载地址
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the path sent back by the server through openUri.
                openUri(version.getPath());
            }
        });
        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        updateDialog = builder.create();
        // Back presses and outside touches do not close it, so the user has to pick one of the two
        // buttons; the negative button only closes the dialog.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

    @OnClick({R.id.tv_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials whatever text the view shows, with tel: in front; ACTION_DIAL only fills
                // in the dialer and does not place the call.
                intent.setData(Uri.parse("tel:" + tvCallPhone.getText().toString()));
                startActivity(intent);
                break;
        }
    }
}
