/*
 * Shows the current account's phone number in masked form and asks the user to confirm deleting
 * the account. After confirmation, the injected LoginPresenter is asked to log out, and a
 * successful result opens LogoutResultActivity. The activity adds itself to the App in initData
 * and removes itself in onDestroy, alongside the result screen.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.LoginView;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.UserManager;

import javax.inject.Inject;

public class LogoutActivity extends BaseActivity implements LoginView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next)
    Button btnLogout;
    @Inject
    LoginPresenter presenter;

    private AlertDialog logoutDialog;

    //显示注销用户的对话框
    private void showLogoutDialog(View view) {
        // The negative button has no listener, so choosing it only dismisses the dialog; the
        // presenter is called from the positive button alone.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("重要提示");
        builder.setMessage("注销后，您将无法使用当前账号，相关的数据也将被删除无法找回。确认申请注销？");
        builder.setPositiveButton("注销", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The outcome comes back through the LoginView callbacks, and of those only
                // onLogoutSuccess acts.
                presenter.logout(2);
            }
        });
        builder.setNegativeButton("我再想想", null);
        logoutDialog = builder.create();
        logoutDialog.show();
    }


    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void setListener() {
        // Injection fills the presenter field here, and createPresenter returns that same field.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btnLogout.setOnClickListener((view) -> showLogoutDialog(view));
        String phoneNumber = UserManager.getPhone();
        // s starts as the raw number, so any length other than 11 is shown unmasked. An 11-digit
        // value like 12345678901 becomes 123****8901.
        String s = phoneNumber;

        //11 位手机号只显示前三位和后四位
        if (phoneNumber.length() == 11)
            s = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4);
        tvTitle.setText("将" + s + "账号注销");
        ((App) getApplication()).addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onLoginFailed(String message) {

    }

    @Override
    public void onLogoutSuccess() {
        // Moving on to the result screen leaves this one open; it stays registered with the App
        // until it is destroyed.
        ActivityUtil.start(this, LogoutResultActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    @Override
    public void onLoginSuccess() {

    }
}
