/*
 * Displays the activity_about_plat layout with no presenter, injection or view setup: getPresenter
 * returns null and both initInject and initView are empty.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;

public class PlatDescActivity extends BaseActivity {


    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_about_plat;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

}
