/*
 * Binds the five views of the pay-password verify screen into that activity's fields and clears
 * them on unbind. Unlike ValidateVerifyCodeActivity_ViewBinding, it binds no phone field and no
 * finish layout, so the layout needs only these five ids.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

  /**
   * Each required lookup throws if its id is missing or the view is not of the stated class, and
   * the message names the field.
   */
  @UiThread
  public ValidateVerifyCodePayPwdActivity_ViewBinding(ValidateVerifyCodePayPwdActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tlCode = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'tlCode'", TimerLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidateVerifyCodePayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw.
    this.target = null;

    target.titleBar = null;
    target.tlCode = null;
    target.etCode = null;
    target.btnNext = null;
    target.tvHint = null;
  }
}
