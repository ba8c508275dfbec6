/*
 * Presents a Version received through the intent and turns the user's choice into a single Update
 * event on RxBus before closing. initView2 reads the extra, and initData fills the texts and hooks
 * up the update and cancel actions. The update button, cancel and back all end in answer, which
 * posts at most once and then finishes.
 */
package com.seldelin.hlga.mvp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Version;
import com.seldelin.hlga.mvp.bean.event.Update;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtils;

/**
 * Shows the new version passed as "version". Updating opens its download path and posts Update 1;
 * closing posts Update 0 (the splash then goes on, or exits when the update is forced).
 */
public class UpdateActivity extends BaseActivity {

    private Version version;
    /**
     * Set on the first answer, so that back, cancel and a successful download together still post
     * only one Update event.
     */
    private boolean answered;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView2() {
        // The intent extra is read as Serializable and cast to Version; without it, version stays
        // null.
        version = (Version) getIntent().getSerializableExtra("version");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView tvVersion = findViewById(R.id.tv_version);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // Without a version, the texts stay as laid out, but both buttons are still wired.
        if (version != null) {
            tvVersion.setText("发现新版本 " + version.getVersion());
            tvContent.setText(version.getContent());
            // getAsmanda() equal to 1 selects the exit label; any other value selects the postpone
            // label.
            tvCancel.setText(version.getAsmanda() == 1 ? "退出" : "暂不更新");
        }
        findViewById(R.id.btn_update).setOnClickListener(v -> download());
        tvCancel.setOnClickListener(v -> answer(0));
    }

    private void download() {
        // A missing version or empty path keeps the screen open and posts nothing, so the user can
        // still cancel.
        if (version == null || TextUtils.isEmpty(version.getPath())) {
            ToastUtils.show("下载地址无效");
            return;
        }
        try {
            // ACTION_VIEW hands the path to another app. If none can take it, startActivity
            // throws, the screen stays open and no answer is posted.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getPath())));
        } catch (Exception e) {
            ToastUtils.show("无法打开下载地址");
            return;
        }
        answer(1);
    }

    private void answer(int update) {
        if (!answered) {
            answered = true;
            Update event = new Update();
            event.update = update;
            RxBus.getInstance().post(event);
        }
        // finish runs on every call, including repeats after the event has already gone out.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back closes the screen only through answer(0).
        answer(0);
    }
}
