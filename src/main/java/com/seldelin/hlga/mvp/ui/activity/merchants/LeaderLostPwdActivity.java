package com.seldelin.hlga.mvp.ui.activity.merchants;

/**
 * Resets a forgotten supervisor password, confirmed with the merchant's login password.
 */
public class LeaderLostPwdActivity extends MerchantPasswordActivity {

    @Override
    protected String title() {
        return "重置主管密码";
    }

    @Override
    protected String oldHint() {
        return "请输入登录密码";
    }

    @Override
    protected int cmd() {
        return 1201;
    }

    @Override
    protected String oldKey() {
        return "loginPassword";
    }

    @Override
    protected void onChanged() {
        finish();
    }
}
