/*
 * Shows the signed-in phone, masked, and opens the two follow-up screens on click. It has no
 * presenter of its own (createPresenter returns null) and reads the phone from UserStore.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.UserStore;

/**
 * Account management: shows the signed-in phone, and leads to changing the login password or
 * closing the account.
 */
public class AccountManagerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView2() {
        activityComponent.injectAccountManager(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String phone = UserStore.getPhone();
        // Only 11-character numbers are masked. 13812345678 becomes 138****5678, keeping the first
        // three and the last four; any other length, or null, is shown as stored.
        if (phone != null && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        findViewById(R.id.rl_modify_pwd).setOnClickListener(v -> ActivityNavigator.open(this, ModifyLoginPwdActivity.class));
        findViewById(R.id.rl_logout).setOnClickListener(v -> ActivityNavigator.open(this, LogoutActivity.class));
    }
}
