/*
 * Reads one phone number and, if MoneyUtils accepts it, passes it with loginMethod 1 to
 * LoginActivity and closes itself; there is no presenter and no request here.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.ToastUtils;

/**
 * Sign-up entry. An account is created by the first SMS-code login, so a valid phone number goes
 * on to LoginActivity in SMS mode.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView2() {
        activityComponent.injectRegister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EditText etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            // The number is trimmed first, so leading or trailing spaces do not make a valid
            // number fail.
            String phone = etPhone.getText().toString().trim();
            if (!MoneyUtils.isMobileNumber(phone)) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("loginMethod", 1);
            intent.putExtra("phone", phone);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from the login screen
            // skips it.
            finish();
        });
    }
}
