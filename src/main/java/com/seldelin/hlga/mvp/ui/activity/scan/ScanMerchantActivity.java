/*
 * Shows the activity_merchant_result layout and nothing else. initView does no setup and
 * createPresenter returns null; the only work is injection through activityComponent.
 */
package com.seldelin.hlga.mvp.ui.activity.scan;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;

public class ScanMerchantActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_result;
    }

    @Override
    public void inject() {
        activityComponent.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    @Nullable
    public BasePresenter createPresenter() {
        return null;
    }
}
