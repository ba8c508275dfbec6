/*
 * Binds the seven views of a HistoryAdapter row holder, one image and six texts, and clears them
 * again on unbind.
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

public class HistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.HistoryHolder target;

  @UiThread
  public HistoryAdapter$HistoryHolder_ViewBinding(HistoryAdapter.HistoryHolder target, View source
      ) {
    this.target = target;

    // ivFlag is requested as an ImageView and the rest as TextViews; a missing id or a mismatched
    // class makes the lookup throw with the quoted field name.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.HistoryHolder target = this.target;
    // Refuses a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.ivFlag = null;
    target.tvFlag = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvAmount = null;
    target.tvMonth = null;
  }

}
