/*
 * ButterKnife view binding for ValidateVerifyCodePayPwdActivity: the constructor looks up each
 * bound id in the given root view and writes the cast view into the activity's matching field, and
 * unbind later nulls those fields. It must be built before the activity's initData touches any of
 * these views.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TimerLayout;
import com.seldelin.hlga.widget.TitleBarView;

public class ValidateVerifyCodePayPwdActivity_ViewBinding implements Unbinder {
    private ValidateVerifyCodePayPwdActivity target;

    @UiThread
    public ValidateVerifyCodePayPwdActivity_ViewBinding(ValidateVerifyCodePayPwdActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tlCode = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'tlCode'", TimerLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ValidateVerifyCodePayPwdActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once the binding is
        // released.
        target.titleBar = null;
        target.tlCode = null;
        target.etCode = null;
        target.btnNext = null;
        target.tvHint = null;
        target.llAccount = null;
        target.llPhone = null;
        target.tvAccount = null;
        target.etPwd = null;
    }
}
