/*
 * Connects BillDetailActivity's annotated view fields to the views in an inflated layout, and
 * clears them again. The constructor looks up each id under source and assigns the view to the
 * matching field. Each lookup fails when the view is missing or has the wrong type, so every id
 * must exist in the layout passed in. unbind sets the same fields back to null and can succeed
 * only once per binding.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent. Views that may be
    // absent cannot be bound this way.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AmountUnitView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayFlag = Utils.findRequiredViewAsType(source, R.id.tv_pay_flag, "field 'tvPayFlag'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.rl_pay_way, "field 'layoutPay'", RelativeLayout.class);
    // line is declared as a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.tvMerchantNo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_no, "field 'tvMerchantNo'", TextView.class);
    target.rlMerchantNo = Utils.findRequiredViewAsType(source, R.id.rl_merchant_no, "field 'rlMerchantNo'", RelativeLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.rlThirdPay = Utils.findRequiredViewAsType(source, R.id.rl_third_pay, "field 'rlThirdPay'", RelativeLayout.class);
    target.tvThirdNo = Utils.findRequiredViewAsType(source, R.id.tv_third_pay_no, "field 'tvThirdNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding a reference to the activity.
    this.target = null;

    target.tvOrderNumber = null;
    target.tvAmount = null;
    target.tvState = null;
    target.recyclerView = null;
    target.ivLogo = null;
    target.tvTime = null;
    target.tvPayType = null;
    target.tvPayFlag = null;
    target.layoutPay = null;
    target.line = null;
    target.tvMerchantNo = null;
    target.rlMerchantNo = null;
    target.tvOrderNo = null;
    target.rlThirdPay = null;
    target.tvThirdNo = null;
  }
}
