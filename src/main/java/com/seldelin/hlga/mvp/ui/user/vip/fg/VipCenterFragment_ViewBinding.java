/*
 * Connects VipCenterFragment's seven @BindView fields to views in its inflated layout and clears
 * them again. The constructor looks up each view by id in the source view and stores it, typed, in
 * the fragment. unbind nulls the same fields and may run only once per binding.
 */
package com.seldelin.hlga.mvp.ui.user.vip.fg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.CustomRecyclerView;

public class VipCenterFragment_ViewBinding implements Unbinder {
  private VipCenterFragment target;

  @UiThread
  public VipCenterFragment_ViewBinding(VipCenterFragment target, View source) {
    this.target = target;

    target.recyView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyView'", CustomRecyclerView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.amountUnitView = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountUnitView'", AmountUnitView.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llVipAmount = Utils.findRequiredViewAsType(source, R.id.ll_vip_amount, "field 'llVipAmount'", LinearLayout.class);
    target.layoutViHeader = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'layoutViHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call. Clearing it before the
    // fields are nulled marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the layout views. After this,
    // the fragment must not touch those fields.
    target.recyView = null;
    target.tvFlag = null;
    target.amountUnitView = null;
    target.tvVipDate = null;
    target.ivArrow = null;
    target.llVipAmount = null;
    target.layoutViHeader = null;
  }
}
