/*
 * Finds the PropertyLayout with id layout_card in a PaymentItemAdapter row and stores it in the
 * holder, throwing if it is missing or of another type. unbind clears the field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.PropertyLayout;

public class PaymentItemAdapter$Holder_ViewBinding implements Unbinder {
  private PaymentItemAdapter.Holder target;

  @UiThread
  public PaymentItemAdapter$Holder_ViewBinding(PaymentItemAdapter.Holder target, View source) {
    this.target = target;
    target.propertyLayout = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'propertyLayout'", PropertyLayout.class);
  }

  @Override
  public void unbind() {
    PaymentItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertyLayout = null;
  }
}
