/*
 * Binds the six views of the coupon dialog into CouponAlertFragment's fields, including the
 * AmountUnitView for the amount, and clears them again. Each lookup is by id and required, and
 * unbind may run only once.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;

public class CouponAlertFragment_ViewBinding implements Unbinder {
  private CouponAlertFragment target;

  @UiThread
  public CouponAlertFragment_ViewBinding(CouponAlertFragment target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field when the id is missing or the
    // view has another type, so a field is never left null.
    target.ivCancelBtn = Utils.findRequiredViewAsType(source, R.id.iv_cancel_btn, "field 'ivCancelBtn'", ImageView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    target.btnRedpack = Utils.findRequiredViewAsType(source, R.id.btn_redpack, "field 'btnRedpack'", Button.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_mount, "field 'tvCouponAmount'", AmountUnitView.class);
    target.tvMountRedpack = Utils.findRequiredViewAsType(source, R.id.tv_mount_redpack, "field 'tvMountRedpack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAlertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call throws instead of touching the
    // fragment again.
    this.target = null;

    target.ivCancelBtn = null;
    target.tvCouponDate = null;
    target.btnRedpack = null;
    target.tvCouponName = null;
    target.tvCouponAmount = null;
    target.tvMountRedpack = null;
  }
}
