/*
 * Looks up each view of a card row by its resource id and stores it in the matching field of
 * CardRecyAdapter.ItemHolder, then clears those fields again on unbind. The constructor has to run
 * before the holder's views are touched. unbind can succeed only once per binding, because it
 * nulls the stored target and throws if called again.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;

public class CardRecyAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CardRecyAdapter.ItemHolder target;

  @UiThread
  public CardRecyAdapter$ItemHolder_ViewBinding(CardRecyAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row layout or the view is not
    // of the given class, and the quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AmountUnitView.class);
    target.tvSpecial1 = Utils.findRequiredViewAsType(source, R.id.tv_special_1, "field 'tvSpecial1'", TextView.class);
    target.tvSpecial2 = Utils.findRequiredViewAsType(source, R.id.tv_special_2, "field 'tvSpecial2'", TextView.class);
    target.tvSpecial3 = Utils.findRequiredViewAsType(source, R.id.tv_special_3, "field 'tvSpecial3'", TextView.class);
    target.tvSpecial4 = Utils.findRequiredViewAsType(source, R.id.tv_special_4, "field 'tvSpecial4'", TextView.class);
    target.tvSpecial5 = Utils.findRequiredViewAsType(source, R.id.tv_special_5, "field 'tvSpecial5'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecyAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a call that fails part way still
    // counts as unbound.
    this.target = null;

    target.tvName = null;
    target.tvAmount = null;
    target.tvSpecial1 = null;
    target.tvSpecial2 = null;
    target.tvSpecial3 = null;
    target.tvSpecial4 = null;
    target.tvSpecial5 = null;
    target.tvCardNo = null;
    target.ivImg = null;
  }
}
