/*
 * Screen that only shows the activity_system_alert layout. It has no presenter, because
 * getPresenter returns null, and both initInjector and initView are empty, so it injects nothing
 * and does no setup.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;

public class SystemAlertActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_system_alert;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
