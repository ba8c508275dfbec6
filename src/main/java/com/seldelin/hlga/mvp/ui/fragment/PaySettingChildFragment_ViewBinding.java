/*
 * Connects PaySettingChildFragment's six view fields to the views with matching ids under a root
 * view, and clears them again on unbind.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class PaySettingChildFragment_ViewBinding implements Unbinder {
  private PaySettingChildFragment target;

  @UiThread
  public PaySettingChildFragment_ViewBinding(PaySettingChildFragment target, View source) {
    this.target = target;

    // All six views are required: a missing id, or a view of another class than the one named,
    // throws while binding.
    target.stPay = Utils.findRequiredViewAsType(source, R.id.st_pay, "field 'stPay'", TextView.class);
    target.stPaySequence = Utils.findRequiredViewAsType(source, R.id.st_pay_sequence, "field 'stPaySequence'", TextView.class);
    target.tvNonPaySetting = Utils.findRequiredViewAsType(source, R.id.tv_non_pay, "field 'tvNonPaySetting'", TextView.class);
    target.tvPaySequence = Utils.findRequiredViewAsType(source, R.id.tv_pay_sequence, "field 'tvPaySequence'", TextView.class);
    target.stOtherPay = Utils.findRequiredViewAsType(source, R.id.st_other_pay, "field 'stOtherPay'", TextView.class);
    target.rlOtherPay = Utils.findRequiredViewAsType(source, R.id.rl_other_pay, "field 'rlOtherPay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySettingChildFragment target = this.target;
    // A binding can be cleared only once, and a second unbind throws. After the first call, all
    // six of the fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stPay = null;
    target.stPaySequence = null;
    target.tvNonPaySetting = null;
    target.tvPaySequence = null;
    target.stOtherPay = null;
    target.rlOtherPay = null;
  }
}
