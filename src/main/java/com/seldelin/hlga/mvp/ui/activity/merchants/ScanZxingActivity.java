/*
 * Shows the activity_scan layout with no presenter, no injection and no view setup.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;

public class ScanZxingActivity extends BaseActivity {



    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * Nothing is bound or started here, so the screen is only the inflated layout.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
