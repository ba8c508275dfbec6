/*
 * Wires the views of one equity list row into the fields of EquityRecyAdapter.ItemHolder by
 * resource id, and clears those fields again on unbind. The constructor must run against the
 * inflated row before any holder field is read. unbind may be called only once, because a second
 * call finds the target already cleared and throws.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class EquityRecyAdapter$ItemHolder_ViewBinding implements Unbinder {
  private EquityRecyAdapter.ItemHolder target;

  @UiThread
  public EquityRecyAdapter$ItemHolder_ViewBinding(EquityRecyAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails at once with an exception naming the field if the id is missing
    // from source or the view is not of the given class, instead of failing later during binding.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpecial1 = Utils.findRequiredViewAsType(source, R.id.tv_special_1, "field 'tvSpecial1'", TextView.class);
    target.tvSpecial2 = Utils.findRequiredViewAsType(source, R.id.tv_special_2, "field 'tvSpecial2'", TextView.class);
    target.tvSpecial3 = Utils.findRequiredViewAsType(source, R.id.tv_special_3, "field 'tvSpecial3'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // greyView and ivDateFlag are looked up as plain View without a type check, matching their
    // View-typed fields.
    target.greyView = Utils.findRequiredView(source, R.id.view_grey, "field 'greyView'");
    target.ivUsed = Utils.findRequiredViewAsType(source, R.id.iv_used, "field 'ivUsed'", ImageView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'layoutDate'", LinearLayout.class);
    target.ivDateFlag = Utils.findRequiredView(source, R.id.iv_date_flag, "field 'ivDateFlag'");
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityRecyAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call hit the null check
    // above.
    this.target = null;

    // Dropping every view reference lets the row's views be released even if the holder object
    // itself is kept.
    target.tvName = null;
    target.tvSpecial1 = null;
    target.tvSpecial2 = null;
    target.tvSpecial3 = null;
    target.tvCardNo = null;
    target.ivImg = null;
    target.greyView = null;
    target.ivUsed = null;
    target.layoutDate = null;
    target.ivDateFlag = null;
    target.tvDesc = null;
  }
}
