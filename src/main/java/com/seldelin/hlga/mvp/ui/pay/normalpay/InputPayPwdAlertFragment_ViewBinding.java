/*
 * Copies the views of the password dialog into InputPayPwdAlertFragment's fields and clears them
 * later. The constructor looks up each view by id in the given root and checks its type, and
 * unbind() nulls the same fields once.
 */
package com.seldelin.hlga.mvp.ui.pay.normalpay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;
import com.lwjfork.code.CodeEditText;

public class InputPayPwdAlertFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; it becomes null after unbind(), which marks the bindings as
   * cleared.
   */
  private InputPayPwdAlertFragment target;

  /**
   * If any id is missing from the dialog's content or has another type, the lookup throws, with
   * the quoted field name in its message.
   */
  @UiThread
  public InputPayPwdAlertFragment_ViewBinding(InputPayPwdAlertFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AmountUnitView.class);
    target.tvSpecialAmount = Utils.findRequiredViewAsType(source, R.id.tv_special_amount, "field 'tvSpecialAmount'", TextView.class);
    // The field is typed as CodeEditText from an external library, so the layout has to use that
    // widget for this id.
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", CodeEditText.class);
    target.btnForgetPwd = Utils.findRequiredViewAsType(source, R.id.btn_forget_pay_pwd, "field 'btnForgetPwd'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvTitle'", TextView.class);
    target.tvNoPwdProtocol = Utils.findRequiredViewAsType(source, R.id.tv_no_pwd_protocol, "field 'tvNoPwdProtocol'", TextView.class);
    target.cbxAgree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbxAgree'", CheckBox.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPayPwdAlertFragment target = this.target;
    // Guards against a second unbind(), which would otherwise run on a cleared binding; the local
    // copy keeps the target available for the clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvAmount = null;
    target.tvSpecialAmount = null;
    target.passwordView = null;
    target.btnForgetPwd = null;
    target.tvTitle = null;
    target.tvNoPwdProtocol = null;
    target.cbxAgree = null;
    target.llAgree = null;
  }
}
