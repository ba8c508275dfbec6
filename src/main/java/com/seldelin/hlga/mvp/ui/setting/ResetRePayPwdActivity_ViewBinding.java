/*
 * Butter Knife binding that fills ResetRePayPwdActivity's five view fields from the inflated
 * layout in its constructor and sets all of them back to null in unbind.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;
import com.lwjfork.code.CodeEditText;

public class ResetRePayPwdActivity_ViewBinding implements Unbinder {
  private ResetRePayPwdActivity target;

  @UiThread
  public ResetRePayPwdActivity_ViewBinding(ResetRePayPwdActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has a different type. That
    // includes ll_protocol and tv_hint, which the activity hides.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", CodeEditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetRePayPwdActivity target = this.target;
    // unbind may run only once: target is cleared on the first call, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are set to null, so the activity must not touch these views after unbind.
    target.titleBar = null;
    target.payPassword = null;
    target.btnNext = null;
    target.llProtocol = null;
    target.tvHint = null;
  }
}
