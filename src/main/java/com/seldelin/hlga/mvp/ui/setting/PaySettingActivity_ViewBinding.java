/*
 * Connects PaySettingActivity's view fields to their layout views by id, and clears them again on
 * unbind.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class PaySettingActivity_ViewBinding implements Unbinder {
  private PaySettingActivity target;

  /**
   * Runs on the UI thread once the layout has been inflated into source.
   */
  @UiThread
  public PaySettingActivity_ViewBinding(PaySettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view is not the
    // expected type, so the layout and the field types must match.
    target.tvModifyPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_modify_pay_password, "field 'tvModifyPayPassword'", TextView.class);
    target.tvForgetPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pay_pwd, "field 'tvForgetPayPwd'", TextView.class);
    target.tvNonPaySetting = Utils.findRequiredViewAsType(source, R.id.tv_non_pay, "field 'tvNonPaySetting'", TextView.class);
    target.tvPaySequence = Utils.findRequiredViewAsType(source, R.id.tv_pay_sequence, "field 'tvPaySequence'", TextView.class);
    target.layoutFingerPay = Utils.findRequiredViewAsType(source, R.id.rl_finger_pay, "field 'layoutFingerPay'", RelativeLayout.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.st_finger_pay, "field 'aSwitch'", Switch.class);
    target.stPay = Utils.findRequiredViewAsType(source, R.id.st_pay, "field 'stPay'", TextView.class);
    target.stPaySequence = Utils.findRequiredViewAsType(source, R.id.st_pay_sequence, "field 'stPaySequence'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PaySettingActivity target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.tvModifyPayPassword = null;
    target.tvForgetPayPwd = null;
    target.tvNonPaySetting = null;
    target.tvPaySequence = null;
    target.layoutFingerPay = null;
    target.aSwitch = null;
    target.stPay = null;
    target.stPaySequence = null;
  }
}
