/*
 * Binds the password dialog's views, from the code entry to the agreement row, to
 * InputSaasPayPwdAlertFragment's fields when constructed, and nulls them in unbind. Each id is
 * looked up in the source view and cast to the field's class. unbind can succeed only once.
 */
package com.seldelin.hlga.mvp.ui.pay.saaspay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lwjfork.code.CodeEditText;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;

public class InputSaasPayPwdAlertFragment_ViewBinding implements Unbinder {
    private InputSaasPayPwdAlertFragment target;

    @UiThread
    public InputSaasPayPwdAlertFragment_ViewBinding(final InputSaasPayPwdAlertFragment target, View source) {
        this.target = target;

        // passwordView must be the library's CodeEditText and tvAmount an AmountUnitView. A view
        // of another class at these ids makes findRequiredViewAsType throw here.
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", CodeEditText.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AmountUnitView.class);
        target.btnForgetPwd = Utils.findRequiredViewAsType(source, R.id.btn_forget_pay_pwd, "field 'btnForgetPwd'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.cbxAgree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbxAgree'", CheckBox.class);
        target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        target.tvNoPwdProtocol = Utils.findRequiredViewAsType(source, R.id.tv_no_pwd_protocol, "field 'tvNoPwdProtocol'", TextView.class);
        target.tvSpecialAmount = Utils.findRequiredViewAsType(source, R.id.tv_special_amount, "field 'tvSpecialAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputSaasPayPwdAlertFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same eight fields the constructor set, so the fragment stops referencing
        // views of a destroyed layout.
        target.passwordView = null;
        target.tvAmount = null;
        target.btnForgetPwd = null;
        target.ivClose = null;
        target.cbxAgree = null;
        target.llAgree = null;
        target.tvNoPwdProtocol = null;
        target.tvSpecialAmount = null;
    }
}
