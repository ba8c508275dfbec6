/*
 * Shows the screen that follows a logout. It has no presenter and links its lifetime to the
 * application's activity tracking. On setup it wires the next button and passes itself to
 * App.popStack, and on destroy it passes itself to App.removeActivity. A tap on the next button
 * calls App.clearStack and then records the click with the analytics helper.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LogoutResultActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.btn_next)
    Button btnNext;


    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // Returning null means this screen runs without a presenter, so nothing here sends
        // requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout_result;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listener is set here in code rather than by annotation, so the binding class wires
        // no click for this button.
        btnNext.setOnClickListener(this::onNextClick);
        ((App) getApplication()).popStack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App)getApplication()).removeActivity(this);
    }

    @SensorsDataInstrumented
    private void onNextClick(View view) {

        ((App) getApplication()).clearStack();
        // The click is recorded only after clearStack returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
