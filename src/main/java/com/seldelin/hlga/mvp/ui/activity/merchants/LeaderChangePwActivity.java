/*
 * Supervisor-password change screen built on MerchantPasswordActivity. It supplies the title, the
 * hint, the command code 1200 and the request key for the old password, and closes on success.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

/**
 * Changes the supervisor password that authorises revoking payments.
 */
public class LeaderChangePwActivity extends MerchantPasswordActivity {

    @Override
    protected String title() {
        return "修改主管密码";
    }

    @Override
    protected String oldHint() {
        return "请输入原主管密码";
    }

    @Override
    protected int cmd() {
        // The command code the base class sends with the request.
        return 1200;
    }

    @Override
    protected String oldKey() {
        return "oldPassword";
    }

    @Override
    protected void onChanged() {
        // Only closes the screen. No result code is set.
        finish();
    }
}
