/*
 * Sets a new login password for the signed-in user, confirmed by an SMS code. Three text watchers
 * enable Next only when both password fields are longer than seven characters and a code is
 * present. On submit, the activity checks that the two passwords match, shows progress and calls
 * LoginPwdPresenter.setLoginPwd. The code is requested through a second presenter,
 * VerifyCodePresenter, which is attached here by hand, and onCodeSent starts the resend countdown.
 * On success, the saved password is updated or cleared depending on the save extra, and the app
 * moves to TabActivity and clears its activity stack.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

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
import com.seldelin.hlga.mvp.view.LoginPwdView;
import com.seldelin.hlga.mvp.view.ValidateVerifyCodeView;
import com.seldelin.hlga.mvp.bean.VerifyPhone;
import com.seldelin.hlga.mvp.presenter.LoginPwdPresenter;
import com.seldelin.hlga.mvp.presenter.VerifyCodePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.activity.user.TabActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.TimerLayout;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

/**
 * 设置登录密码
 */
public class SettinigLoginPwdActivity extends BaseActivity implements LoginPwdView, View.OnClickListener, ValidateVerifyCodeView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tl_code)
    TimerLayout tlCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.line_s)
    View lineS;
    @BindView(R.id.ll_finish)
    LinearLayout ivFinish;

    /**
     * The presenter returned from getPresenter; codePresenter is not returned there, so initView
     * attaches it itself.
     */
    @Inject
    LoginPwdPresenter passwordPresenter;
    @Inject
    VerifyCodePresenter codePresenter;

    /**
     * The save extra; onSetPasswordSuccess uses it to decide between storing the new password and
     * clearing the stored one.
     */
    private boolean passwordSaved;
    /**
     * The whereFrom extra; the value 131 sends back navigation to LoginActivity instead of the
     * previous screen.
     */
    private int sourceType;

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return passwordPresenter;
    }

    @Override
    public void injectDependencies() {
        activityComponent.injectLoginPwd(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        passwordSaved = getIntent().getBooleanExtra("save", false);
        sourceType = getIntent().getIntExtra("whereFrom", 0);

        setListeners();

        btnNext.setEnabled(false);

        String phone = UserManager.getPhone();
        // Takes the last four characters of the stored phone for the hint; for example,
        // 12345678901 gives 8901.
        String sub = phone.substring(phone.length() - 4, phone.length());
        tvHint.setText(Html.fromHtml("验证码发送至尾号<b>(" + sub + ")</b>的手机号码上"));

        ((App) getApplication()).register(this);
        // Attaches the second presenter to this activity as its ValidateVerifyCodeView, because
        // getPresenter returns only passwordPresenter.
        codePresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_login_pwd;
    }

    @Override
    public void onClick(View v) {
    }

    private void updateSubmitButtonState() {
        String pwd = etPwd.getText().toString();
        String rePwd = etRePwd.getText().toString();
        String code = etCode.getText().toString();

        // Example: eight characters in both password fields plus any non-empty code enable Next,
        // while seven characters in either field disable it. Whether the two passwords match is
        // checked only on submit.
        if (pwd.length() > 7 && rePwd.length() > 7 && !TextUtils.isEmpty(code)) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    private void onBackClick(View view) {
        // Routes the on-screen back control through onBackPressed, so it follows the same
        // whereFrom rule as the system back key.
        onBackPressed();
    }

    private void onSubmitClick(View view) {
        String pwd = etPwd.getText().toString();
        String rePwd = etRePwd.getText().toString();
        String code = etCode.getText().toString();
        // A mismatch shows a toast and sends nothing, leaving both fields as typed.
        if (!rePwd.equals(pwd)) {
            ToastUtil.show("两次输入的密码不一致，请重新输入");
            return;
        }
        showProgress("");
        passwordPresenter.setLoginPwd(UserManager.getUserId(), pwd, code);
    }

    private void onResendCodeClick(View view) {
        // Taps are ignored during the countdown, and the countdown itself starts only in
        // onCodeSent.
        if (tlCode.isCounting())
            return;

        // Sends the user id rather than a phone number, with the updateInitialPassword purpose.
        codePresenter.sendCode(UserManager.getUserId(), "updateInitialPassword");
    }

    @Override
    public void onCodeVerified() {
    }

    @Override
    public void onSetPasswordSuccess() {
        hideProgress();
        if (passwordSaved) {//已保存账号密码，保存新的密码
            // Reads the confirmation field, which onSubmitClick has already found equal to the
            // first field.
            UserManager.savePassword(etRePwd.getText().toString());
        } else {//未保存账号密码，清除保存的密码
            UserManager.savePassword("");
        }
        // Starts TabActivity first and only then asks App to clear the stack.
        ActivityUtil.startActivity(this, TabActivity.class);
        ((App) getApplication()).clearStack();
    }

    @Override
    public void onBackPressed() {
        // With whereFrom 131, back navigation opens LoginActivity with clear-top and clears the
        // stack; any other value, including 0, keeps normal back behaviour.
        if (sourceType == 131) {
            ActivityUtil.startActivityClearTop(this, LoginActivity.class);
            ((App) getApplication()).clearStack();
        } else {
            super.onBackPressed();
        }
    }

    private void setListeners() {
        ivFinish.setOnClickListener(this::onBackClick);
        btnNext.setOnClickListener(this::onSubmitClick);
        tlCode.setOnClickListener(this::onResendCodeClick);
        // Each of the three fields re-evaluates the same rule after every edit, so a change in any
        // of them can enable or disable Next.
        etPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButtonState();
            }
        });
        etRePwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButtonState();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButtonState();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).unregister(this);
    }

    @Override
    public void onCodeSent(VerifyPhone phone) {
        // Starts the countdown only once the code has been sent; the returned VerifyPhone is not
        // read here.
        tlCode.startTimer();
    }
}
