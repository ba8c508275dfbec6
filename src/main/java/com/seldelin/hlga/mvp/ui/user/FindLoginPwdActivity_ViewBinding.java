/*
 * Binds the four views of FindLoginPwdActivity into its package-private fields, looking each one
 * up by id in source. unbind clears the target reference and each field, and it can run only once.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TimerLayout;

public class FindLoginPwdActivity_ViewBinding implements Unbinder {
  private FindLoginPwdActivity target;

  @UiThread
  public FindLoginPwdActivity_ViewBinding(FindLoginPwdActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw, so the activity never sees
    // a null binding.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'timerLayout'", TimerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLoginPwdActivity target = this.target;
    // Rejects a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.mBtnLogin = null;
    target.timerLayout = null;
  }
}
