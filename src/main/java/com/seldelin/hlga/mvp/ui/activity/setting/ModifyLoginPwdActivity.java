/*
 * Changes a signed-in user's login password from three fields: the current password, the new one
 * and its repeat. Watchers on all three fields enable the button only while each holds at least 8
 * characters. A click checks that the last two match and calls presenter.modifyPassword. On
 * success, onPasswordChanged calls App.finishAllActivities and posts ModifyLoginPwd on RxBus for
 * any subscriber.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.LoginPwdView;
import com.seldelin.hlga.mvp.bean.event.ModifyLoginPwd;
import com.seldelin.hlga.mvp.presenter.LoginPwdPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

public class ModifyLoginPwdActivity extends BaseActivity implements LoginPwdView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    /**
     * etPwd holds the current password; as onSubmitClick reads them, etRePwd holds the new
     * password and etReNewPwd its repeat.
     */
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.et_re_new_pwd)
    EditText etReNewPwd;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Inject
    LoginPwdPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        btnNext.setOnClickListener(v -> onSubmitClick(v));
        // Starts disabled, because updateButtonState only runs after a text change.
        btnNext.setEnabled(false);
        addTextWatchers();

        App app = (App) getApplication();
        app.addActivity(this);
    }

    private void onSubmitClick(View v) {
        String oldPwd = etPwd.getText().toString();
        String pwd = etRePwd.getText().toString();
        String rePwd = etReNewPwd.getText().toString();
        // Only the new password and its repeat are compared; the current one goes to the presenter
        // as typed, with no check beyond the button's length rule.
        if (!pwd.equals(rePwd)) {
            ToastUtil.show("两次输入的密码不一致，请重新输入");
            return;
        }
        showProgress("");
        presenter.modifyPassword(oldPwd, pwd);
    }

    @Override
    public void onPasswordChanged() {
        ToastUtil.show("修改成功");
        hideProgress();
        App app = (App) getApplication();
        app.finishAllActivities();
        RxBus.getDefault().post(new ModifyLoginPwd());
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

    public void addTextWatchers() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonState();
            }
        });
        etRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonState();
            }
        });
        etReNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonState();
            }
        });
    }

    public void updateButtonState() {
        String pwd = etPwd.getText().toString();
        String rePwd = etRePwd.getText().toString();
        String reNewPwd = etReNewPwd.getText().toString();
        // All three fields need more than 7 characters, so 8, 8 and 7 keep the button disabled;
        // whether the new passwords match is left to onSubmitClick.
        if (pwd.length() > 7 && rePwd.length() > 7 && reNewPwd.length() > 7) {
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
