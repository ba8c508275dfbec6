/*
 * Collects a phone number and an SMS code and verifies them before opening FindLoginPwd2Activity.
 * Send reads the trimmed phone, ignores empty input or a running countdown, and calls
 * VerifyCodePresenter.sendCode with the retrievePassword purpose. onCodeSent starts the countdown
 * and shows the last four digits of the number returned in the reply. Next is enabled once both
 * fields are non-empty; it shows progress and asks the presenter to verify the code.
 * onCodeVerified then opens the next screen with the phone and code, leaving this one open beneath
 * it.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.ValidateVerifyCodeView;
import com.seldelin.hlga.mvp.bean.VerifyPhone;
import com.seldelin.hlga.mvp.presenter.VerifyCodePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.widget.TimerLayout;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

/**
 * 找回登录密码 第一步
 */
public class ValidateVerifyCodeActivity extends BaseActivity implements ValidateVerifyCodeView {


    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tl_code)
    TimerLayout tlCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_finish)
    LinearLayout layoutFinish;

    /**
     * Set in onSendCodeClick and again in onNextClick, so onCodeVerified forwards the number that
     * verifyCode was called with.
     */
    String phone;
    @Inject
    VerifyCodePresenter codePresenter;

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return codePresenter;
    }

    @Override
    public void injectDependencies() {
        activityComponent.injectVerifyCode(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleBar.setVisibility(View.GONE);
        titleBar.setTitleText("找回登录密码");

        etPhone.setEnabled(true);

        tlCode.setOnClickListener(this::onSendCodeClick);
        btnNext.setOnClickListener(this::onNextClick);

        // Stays disabled until the watchers see both a non-empty phone and a non-empty code.
        btnNext.setEnabled(false);

        layoutFinish.setOnClickListener(this::onBackClick);

        setListeners();

        ((App) getApplication()).register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_login_pwd_1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).unregister(this);
    }

    private void onNextClick(View view) {
        // The phone is trimmed, but the code is sent exactly as typed, spaces included.
        String phoneNum = etPhone.getText().toString().trim();
        String code = etCode.getText().toString();
        phone = phoneNum;
        // Progress stays up until onCodeVerified hides it.
        showProgress("");
        codePresenter.verifyCode(phoneNum, code);
    }


    private void onSendCodeClick(View view) {
        phone = etPhone.getText().toString().trim();
        // Checked after trimming, so a phone made only of spaces counts as empty.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入账号");
            return;
        }
        // This guard comes after the empty check, so an empty phone still shows the toast during a
        // countdown.
        if (tlCode.isCounting())
            return;

        codePresenter.sendCode(phone, "retrievePassword");
    }

    @Override
    public void onCodeVerified() {
        hideProgress();
        Intent intent = new Intent(this, FindLoginPwd2Activity.class);
        intent.putExtra("phone", phone);
        // The entered code is passed on as "str", together with the phone that was verified.
        intent.putExtra("str", etCode.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onCodeSent(VerifyPhone verifyPhone) {
        tlCode.startTimer();
        // Uses the telephone from the reply rather than the typed one; if it is empty, the hint is
        // left unchanged, though the countdown has already started.
        String s = verifyPhone.getTelephone();
        if (TextUtils.isEmpty(s))
            return;
        // Example: 12345678901 gives 8901 in the hint.
        String sub = s.substring(s.length() - 4, s.length());
        tvHint.setText(Html.fromHtml("验证码发送至尾号<b>(" + sub + ")</b>的手机号码上"));
    }

    private void updateNextButtonState() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString();

        // Example: a phone of three spaces trims to empty, so Next stays off even with a code; the
        // code is not trimmed, so a single space in it counts as entered.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code))
            btnNext.setEnabled(true);
        else
            btnNext.setEnabled(false);
    }

    /**
     * Both fields apply the same rule, so editing either one re-evaluates Next.
     */
    private void setListeners() {


        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }

    private void onBackClick(View view) {
        // Only closes this screen; no activity stack is cleared here.
        finish();
    }
}
