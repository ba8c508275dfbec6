package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.PropertyLayout;

public class PaymentItemAdapter$Holder_ViewBinding implements Unbinder {
  @UiThread
  public PaymentItemAdapter$Holder_ViewBinding(PaymentItemAdapter.Holder target, View source) {
    target.propertyLayout = Utils.c(source, R.id.layout_card, "field 'propertyLayout'", PropertyLayout.class);
  }
}
