/*
 * Lets the user set or change the login password and reports success in a dialog. initView2
 * injects the presenter before createPresenter hands it over. initData fills the account field and
 * reads the stored user, whose updatePasswordTime decides whether the old-password row shows and
 * whether the back controls may close the screen. onSubmitClick checks the three fields in order
 * and only then calls presenter.modifyLoginPwd. The presenter answers through onModifyPwdSuccess
 * or showToast, and both of these hide the loading indicator shown before the request.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.ValidateUtils;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import contract.LoginView;

public class ModifyLoginPwdActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_current_pwd)
    EditText etCurrentPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_new_pwd)
    EditText etConfirmNewPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_account)
    EditText etAccount;
    @BindView(R.id.ll_old_pwd)
    LinearLayout llOrdPwd;
    /**
     * This stays null until ActivityInjector.inject runs in initView2, so createPresenter returns
     * null if it is asked before that call.
     */
    @Inject
    LoginPresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_login_pwd;
    }

    @Override
    public void initView2() {
        // Injection has to happen here, before anything reads the presenter field.
        ActivityInjector.inject(this);
    }

    /**
     * This is null when UserStore holds no user, and every check below treats a null user as free
     * to leave the screen.
     */
    User user;

    @Override
    public void initData(Bundle savedInstanceState) {

        etAccount.setText(UserStore.getDecryptionAccount());
        user = UserStore.getUser();
        if (user != null) {
            // A zero updatePasswordTime marks a user who has never changed the password, so the
            // current-password row is hidden for them.
            if (user.getUpdatePasswordTime() == 0L) {
        /*新用户登录*/
                llOrdPwd.setVisibility(View.GONE);
            } else {
         /*老用户登录*/
                llOrdPwd.setVisibility(View.VISIBLE);
            }
        }
        // The title bar's back button follows the same rule as onBackPressed. For a stored user
        // whose updatePasswordTime is zero, a tap only records analytics and the screen stays
        // open.
        titleBarView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (user != null) {
                    if (user.getUpdatePasswordTime() != 0L) {
                        finish();
                    }
                } else {
                    finish();
                }

                // Every tap is tracked, including taps that do not close the screen.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    // A user who has never changed the password cannot leave this screen
    @Override
    public void onBackPressed() {
        if (user != null) {
            if (user.getUpdatePasswordTime() != 0L) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        String pwd = etCurrentPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmNewPwd = etConfirmNewPwd.getText().toString();

        // The current password is required only when a stored user's updatePasswordTime is above
        // zero. A first-time user, whose old-password row is hidden, sends it blank to modifyLoginPwd.
        if (ValidateUtils.isBlank(pwd) && user != null && user.getUpdatePasswordTime() > 0L) {
            ToastUtils.show("请输入原登录密码");
            return;
        }
        // Checks run in a fixed order and stop at the first failure with a toast: new password,
        // confirmation, equality, then format. For example, "abc12345" and "abc12346" pass both
        // blank checks but fail equality, so the format check never runs.
        if (ValidateUtils.isBlank(newPwd)) {
            ToastUtils.show("请输入新登录密码");
            return;
        }

        if (ValidateUtils.isBlank(confirmNewPwd)) {
            ToastUtils.show("请确认新登录密码");
            return;
        }
        if (!newPwd.equals(confirmNewPwd)) {
            ToastUtils.show("新密码和确认新密码不匹配");
            return;
        }
        if (!isPasswordValid(newPwd)) {
            ToastUtils.show("新密码必须是8到20位的英文字母和数字组合");
            return;
        }
        // The indicator shown here is hidden again by onModifyPwdSuccess or by showToast.
        showLoading("");
        presenter.modifyLoginPwd(pwd, newPwd);

    }

    @Override
    public void onModifyPwdSuccess() {
        // The current time is written to ConfigStore under updatePasswordTime. The user field read
        // from UserStore is not updated, so the back-key rules on this screen stay as they were
        // until it closes.
        ConfigStore.getInstance().putLong2("updatePasswordTime", System.currentTimeMillis());

        hideLoading();
        // The dialog's confirm button closes the screen after success, whatever onBackPressed
        // would allow.
        showDialog("登录密码修改成功\n下次登录请使用新密码");

    }


    // 8 to 20 characters, at least one digit and one letter, no whitespace
    private boolean isPasswordValid(String password) {
        // "abcd1234" passes this pattern. "abcdefgh" fails the digit lookahead, "abc 1234" fails
        // the no-whitespace lookahead, and any 21-character mix fails the length bound.
        String regex = "^(?=.*[0-9])(?=.*[a-zA-Z])(?=\\S+$).{8,20}$";
        return password.matches(regex);
    }

    private void showDialog(String msg) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before finish so it does not outlive the activity.
                dialog.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.create().show();
    }

    @Override
    public void onModifyPwdFail(String error) {

    }

    @Override
    public void onModifyStart() {

    }

    @Override
    public void onModifyEnd() {

    }

    @Override
    public void showToast(String toast) {
        // Any toast shown through this override also hides the loading indicator, so a message
        // that ends a request leaves no spinner on screen.
        super.showToast(toast);
        hideLoading();
    }
}
