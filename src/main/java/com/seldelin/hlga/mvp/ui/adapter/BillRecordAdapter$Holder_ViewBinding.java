/*
 * Binds the four views of a BillRecordAdapter row holder by id and clears them on unbind.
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

public class BillRecordAdapter$Holder_ViewBinding implements Unbinder {
  private BillRecordAdapter.Holder target;

  @UiThread
  public BillRecordAdapter$Holder_ViewBinding(BillRecordAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view is not of the requested
    // class; the quoted field name appears in that message.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillRecordAdapter.Holder target = this.target;
    // Unbinding twice is refused, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.ivIcon = null;
  }

}
