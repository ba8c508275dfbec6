/*
 * Merchant settings screen. initViews reads a leaderLevel extra to decide whether the leader and
 * manager rows show, and ties the push switch to the stored push preference. Clicks on the five
 * action rows arrive in onViewClicked, which either opens another screen or asks to confirm
 * logout. The login-password screen is started for a result, and onActivityResult closes this
 * screen when that screen returns the expected code.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.event.LogouOutMerchant;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.PreferenceUtil;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StatusBarUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.SwitchButton;

public class SettingActivity extends BaseActivity  {
    @BindView(R.id.pushSwitch)
    SwitchButton mPushSwitcher;
    @BindView(R.id.ll_leader)
    LinearLayout llLeader;

    @BindView(R.id.ll_p_manager)
    LinearLayout llPManager;
    /**
     * Copied from the launching intent; only 0 shows the leader rows.
     */
    private int leaderLevel;

    @Override
    public void initInject() {
        activityComponent.inject(this);
    }


    @Nullable
    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; this screen calls the utility classes directly.
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this,true);
        // A missing extra reads as 0, so a caller that omits it gets both rows shown; any non-zero
        // level, such as 2, hides both rows.
        leaderLevel = getIntent().getIntExtra("leaderLevel", 0);
        if (leaderLevel == 0) {
            llLeader.setVisibility(View.VISIBLE);
            llPManager.setVisibility(View.VISIBLE);
        } else {
            llLeader.setVisibility(View.GONE);
            llPManager.setVisibility(View.GONE);
        }
        // The switch stores the inverse of its checked state: checked means push is enabled, so
        // setPushDisabled receives the opposite of b.
        mPushSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    UserManager.setPushDisabled(false);
                } else {
                    UserManager.setPushDisabled(true);
                }
            }
        });
        // The initial state comes from the stored flag, so the switch shows what was saved last
        // time.
        if (UserManager.isPushDisabled()) {
            mPushSwitcher.setChecked(false);
        } else {
            mPushSwitcher.setChecked(true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used for the login-password screen below; settings closes
        // only when that screen finishes with 101, and other results leave it open.
        if (requestCode == 100 && resultCode == 101) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_setting;
    }

    @OnClick({R.id.tv_change_leader_pw, R.id.tv_modify_login_pwd, R.id.tv_logout,
            R.id.tv_lost_leader_pw, R.id.tv_p_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_p_manager:
                startActivity(new Intent(this, MerchantManager.class));
                break;
            case R.id.tv_modify_login_pwd:
                // This screen is started for a result so onActivityResult can react to its
                // outcome.
                startActivityForResult(new Intent(this, MerchantChangePwActivity.class), 100);
                break;
            case R.id.tv_change_leader_pw:
                startActivity(new Intent(this, LeaderChangePwActivity.class));
                break;
            case R.id.tv_lost_leader_pw:
                startActivity(new Intent(this, LeaderLostPwdActivity.class));
                break;
            case R.id.tv_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确认退出登录？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logging out overwrites the stored merchant session id with an empty
                        // string, then posts a LogouOutMerchant event so RxBus subscribers can
                        // react, and closes this screen.
                        PreferenceUtil.getInstance().putString("user_SID_merchant", "");
                        RxBus.getDefault().post(new LogouOutMerchant());
                        finish();
                    }
                });
                // A null listener means the cancel button just dismisses the dialog.
                builder.setNegativeButton("取消", null);
                builder.create().show();
                break;
        }
    }


}
