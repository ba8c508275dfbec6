/*
 * Password-recovery screen with phone and password fields, a code timer and a login button; it
 * creates no presenter. initData registers this activity as the click listener and subscribes to
 * text changes on both fields. Each edit re-checks whether the login button is enabled. A click on
 * the timer starts it unless it is already running. Every click is passed to the analytics
 * tracker.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.widget.TimerLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FindLoginPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tl_code)
    TimerLayout timerLayout;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_pwd) EditText etPwd;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // No presenter, so every behaviour here comes from the view wiring in initData.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_login_pwd;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtnLogin.setOnClickListener(this);
        timerLayout.setOnClickListener(this);
        // RxBinding's textChanges emits the current text on subscribe, so the button state is set
        // once at startup and again on every edit.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etPhone)
                .subscribe(c -> onPhoneChanged(c));

        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etPwd)
                .subscribe(c -> onPwdChanged(c));
    }

    private void onPhoneChanged(CharSequence charSequence) throws Exception {
        updateLoginButton();
    }

    private void onPwdChanged(CharSequence charSequence) throws Exception {
        updateLoginButton();
    }

    private void updateLoginButton() {
        // The phone is trimmed and the password is not, so a phone made only of spaces counts as
        // empty while a password made only of spaces enables the button.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString();

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            mBtnLogin.setEnabled(false);
        } else {
            mBtnLogin.setEnabled(true);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tl_code) {
            // While isRunning() is true, the click is tracked and start() is skipped.
            if(timerLayout.isRunning()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            timerLayout.start();

        }
        // Clicks on any other view, including the login button, are only tracked here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
