/*
 * Binds the ten views of CouponListDialogFragment into the fragment's fields and nulls them on
 * unbind, from the list and its container to the spacer views and the close row. The four spacer
 * views are found as plain View with no type check, and the rest by required type. unbind may run
 * only once.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class CouponListDialogFragment_ViewBinding implements Unbinder {
  private CouponListDialogFragment target;

  @UiThread
  public CouponListDialogFragment_ViewBinding(CouponListDialogFragment target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, when the id is missing or the view is of another
    // class.
    target.ryCoupon = Utils.findRequiredViewAsType(source, R.id.ry_coupon, "field 'ryCoupon'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llCouponTop = Utils.findRequiredViewAsType(source, R.id.ll_coupon_top, "field 'llCouponTop'", LinearLayout.class);
    // findRequiredView only checks that the id exists, since these fields are typed View and need
    // no cast.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewMarginTop = Utils.findRequiredView(source, R.id.view_margin_top, "field 'viewMarginTop'");
    target.viewMarginBottom = Utils.findRequiredView(source, R.id.view_margin_bottom, "field 'viewMarginBottom'");
    target.rvPadBottom = Utils.findRequiredView(source, R.id.rv_pad_bottom, "field 'rvPadBottom'");
    target.llKnow = Utils.findRequiredViewAsType(source, R.id.ll_know, "field 'llKnow'", LinearLayout.class);
    target.llRecyclerContainer = Utils.findRequiredViewAsType(source, R.id.ll_recycler_container, "field 'llRecyclerContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    this.target = null;

    target.ryCoupon = null;
    target.relativeLayout = null;
    target.tvCount = null;
    target.llCouponTop = null;
    target.viewTop = null;
    target.viewMarginTop = null;
    target.viewMarginBottom = null;
    target.rvPadBottom = null;
    target.llKnow = null;
    target.llRecyclerContainer = null;
  }
}
