/*
 * Fills SettinPayPwdAlertFragment's close icon and setting button from the dialog's view tree by
 * id, and unbind sets both back to null. target is cleared on the first unbind, so calling unbind
 * again throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class SettinPayPwdAlertFragment_ViewBinding implements Unbinder {
  private SettinPayPwdAlertFragment target;

  @UiThread
  public SettinPayPwdAlertFragment_ViewBinding(SettinPayPwdAlertFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnOK'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettinPayPwdAlertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnOK = null;
  }
}
