/*
 * Shows which account will be closed and asks for confirmation before calling the login
 * presenter's logout request. The button opens a dialog whose positive button is handled by
 * LogoutClickListener, and a successful response arrives in onLogoutSuccess, which opens the
 * result page. The activity passes itself to the app's popStack in initData and to removeActivity
 * in onDestroy.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contract.LoginView;

import javax.inject.Inject;

public class LogoutActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_next)
    Button btnLogout;

    @Inject
    LoginPresenter loginPresenter;

    private AlertDialog logoutDialog;

    /**
     * The dialog is kept in a field. The button click is reported to analytics after the dialog is
     * shown.
     */
    @SensorsDataInstrumented
    private void showLogoutDialog(View view) {

        logoutDialog = new AlertDialog.Builder(this)
                .setTitle("重要提示")
                .setMessage("注销后，您将无法使用当前账号，相关的数据也将被删除无法找回。确认申请注销？")
                .setPositiveButton("注销", new LogoutClickListener(this))
                .setNegativeButton("我再想想", null)
                .create();
        logoutDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    /**
     * Starts LogoutResultActivity only; this activity is not finished here.
     */
    @Override
    public void onLogoutSuccess() {
        //跳转到注销结果页面
        ActivityNavigator.start(this, LogoutResultActivity.class);
    }

    @Override
    public void onRefresh() {

    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return loginPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        btnLogout.setOnClickListener(this::showLogoutDialog);

        String phone = UserStore.getPhone();
        // An 11-character number is masked as its first three, four stars, then its last four, so
        // 12345678901 becomes 123****8901. Any other length is shown unmasked.
        if(phone.length()==11){
            phone = phone.substring(0,3)+"****"+phone.substring(phone.length()-4);
        }
        tvTitle.setText("将"+phone+"账号注销");

        ((App) (getApplication())).popStack(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void hideLoading6() {

    }
}
