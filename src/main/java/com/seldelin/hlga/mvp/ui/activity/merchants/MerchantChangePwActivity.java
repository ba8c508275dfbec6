/*
 * Login-password change screen on top of MerchantPasswordActivity, using command code 1199 and the
 * request key "oldPassword". After a successful change it clears the stored merchant session,
 * announces the logout on the bus, returns result code 101 and closes.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import com.seldelin.hlga.mvp.bean.event.LogouOutMerchant;
import com.seldelin.hlga.util.PreferenceUtil;
import com.seldelin.hlga.util.RxBus;

/**
 * Changes the merchant's login password; afterwards the session ends and settings close (101).
 */
public class MerchantChangePwActivity extends MerchantPasswordActivity {

    @Override
    protected String title() {
        return "修改登录密码";
    }

    @Override
    protected String oldHint() {
        return "请输入原登录密码";
    }

    @Override
    protected int cmd() {
        return 1199;
    }

    @Override
    protected String oldKey() {
        return "oldPassword";
    }

    @Override
    protected void onChanged() {
        // An empty value replaces the stored session id, so later reads see no signed-in merchant.
        PreferenceUtil.getInstance().putString("user_SID_merchant", "");
        // Subscribers to LogouOutMerchant receive the event before this screen closes.
        RxBus.getDefault().post(new LogouOutMerchant());
        // The result must be set before finish so the caller receives 101.
        setResult(101);
        finish();
    }
}
