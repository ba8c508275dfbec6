/*
 * Shared form for changing a merchant password, left to subclasses to configure. They supply the
 * title, the hint for the current-credential field, the command number, the request key for the
 * current value, and the step to take after success. The button hands the three field texts to
 * submit(), which checks them, shows a loading dialog and sends the current value under oldKey()
 * with the new one under "newPassword".
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import app.mvp.interactor.Requests;
import app.net.ApiClient;
import callback.RequestCallback2;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.TitleBarView;

import io.reactivex.disposables.Disposable;

/**
 * Base of the merchant password screens: a current credential, the new password twice (6-20
 * characters, equal), sent as the screen's command.
 */
public abstract class MerchantPasswordActivity extends BaseActivity {

    protected abstract String title();

    protected abstract String oldHint();

    protected abstract int cmd();

    protected abstract String oldKey();

    protected abstract void onChanged();

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText(title());
        EditText etOld = findViewById(R.id.et_old);
        EditText etNew = findViewById(R.id.et_new);
        EditText etConfirm = findViewById(R.id.et_confirm);
        etOld.setHint(oldHint());
        // Texts are read when the button is tapped, not at setup, and are not trimmed, so spaces
        // count toward the length and the comparison.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> submit(etOld.getText().toString(),
                etNew.getText().toString(), etConfirm.getText().toString()));
    }

    private void submit(String old, String newPwd, String confirm) {
        if (TextUtils.isEmpty(old)) {
            // The field's hint doubles as the message when the current value is empty.
            ToastUtils.show(oldHint());
            return;
        }
        // Length bounds are inclusive: 5 characters is rejected, 6 and 20 pass, 21 is rejected.
        if (newPwd.length() < 6 || newPwd.length() > 20) {
            ToastUtils.show("新密码为6-20位");
            return;
        }
        if (!newPwd.equals(confirm)) {
            ToastUtils.show("两次输入的新密码不一致");
            return;
        }
        // The dialog is closed in both onSuccess and onError, so it does not outlast the reply.
        showLoading("提交中...");
        Requests.typed(ApiClient.getInstance().getApi(), cmd(), Requests.map(oldKey(), old, "newPassword", newPwd),
                Object.class, new RequestCallback2<Object>() {
                    @Override
                    public void beforeRequest(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        ToastUtils.show("修改成功");
                        // The subclass step runs after the success toast; this class does not
                        // close the screen itself.
                        onChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        ToastUtils.show(msg);
                    }
                });
    }
}
