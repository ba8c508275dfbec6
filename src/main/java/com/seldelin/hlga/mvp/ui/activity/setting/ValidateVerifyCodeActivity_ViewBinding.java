/*
 * Wires the views of the verify-code activity's layout into that activity's fields, and clears
 * them again. The constructor looks up each view by resource id in source and stores it on the
 * target. unbind may run only once after that, because it nulls the stored target before nulling
 * every field the constructor set.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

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

public class ValidateVerifyCodeActivity_ViewBinding implements Unbinder {
  private ValidateVerifyCodeActivity target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * is not of the given class. So the layout must contain all seven ids.
   */
  @UiThread
  public ValidateVerifyCodeActivity_ViewBinding(ValidateVerifyCodeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tlCode = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'tlCode'", TimerLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.layoutFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'layoutFinish'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidateVerifyCodeActivity target = this.target;
    // A second call finds the target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.tlCode = null;
    target.etCode = null;
    target.btnNext = null;
    target.layoutFinish = null;
    target.tvHint = null;
  }
}
