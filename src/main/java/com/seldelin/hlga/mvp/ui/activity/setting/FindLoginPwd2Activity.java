/*
 * Second step of resetting a forgotten login password: the user types a new password twice, and it
 * is sent with the phone and code carried in the intent. Either field's watcher enables the button
 * only when both fields hold at least 8 characters. A click checks the length and equality again
 * before calling presenter.resetPassword. onPasswordChanged ends the flow by opening LoginActivity
 * and calling App.finishAllActivities.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.LoginPwdView;
import com.seldelin.hlga.mvp.presenter.LoginPwdPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.user.LoginActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

public class FindLoginPwd2Activity extends BaseActivity implements LoginPwdView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_finish)
    LinearLayout layoutFinish;
    /**
     * Both come from the previous screen as the "phone" and "str" extras and go to resetPassword
     * unchanged; each is null when its extra is missing.
     */
    String phone;
    String verifyCode;

    @Inject
    LoginPwdPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_login_pwd_2;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("str");

        btnNext.setOnClickListener(v -> onSubmitClick(v));
        layoutFinish.setOnClickListener(v -> onBackClick(v));

        // Starts disabled, because updateButtonState only runs after a text change.
        btnNext.setEnabled(false);

        setListeners();

        App app = (App) getApplication();
        app.addActivity(this);
    }

    private void onSubmitClick(View v) {
        String pwd = etPwd.getText().toString();
        // The same 8-character minimum as updateButtonState, checked again when the form is
        // submitted.
        if (pwd.length() < 8) {
            ToastUtil.show("密码不足8位");
            return;
        }
        String rePwd = etRePwd.getText().toString();
        // Only this check compares the fields; the button state ignores the content, so "abcdefgh"
        // and "abcdefgi" enable the button and are rejected here.
        if (!rePwd.equals(pwd)) {
            ToastUtil.show("两次输入的密码不一致，请重新输入");
            return;
        }

        // In this class, only onPasswordChanged calls hideProgress for this progress.
        showProgress("");
        presenter.resetPassword(phone, pwd, verifyCode);
    }

    private void onBackClick(View v) {
        this.finish();
    }

    @Override
    public void onPasswordChanged() {
        hideProgress();
        ActivityUtil.start(this, LoginActivity.class);
        App app = (App) getApplication();
        app.finishAllActivities();
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject() {
        activityComponent.inject(this);
    }

    private void setListeners() {
        etPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        etRePwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
    }

    private void updateButtonState() {
        String pwd = etPwd.getText().toString();
        String rePwd = etRePwd.getText().toString();
        // Each length must be above 7: 8 and 8 enable the button, while 8 and 7 disable it.
        if (pwd.length() > 7 && rePwd.length() > 7) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App app = (App) getApplication();
        app.removeActivity(this);
    }
}
