/*
 * Binds the two views of one OrderTypeListAdapter row holder to its fields and later releases
 * them. The constructor looks up the icon and the title by id in the row view and throws if either
 * is missing or has the wrong type. unbind clears both fields and the stored target, so it may run
 * only once.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class OrderTypeListAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private OrderTypeListAdapter.HistoryHolder target;

  @UiThread
  public OrderTypeListAdapter$HistoryHolder_ViewBinding(OrderTypeListAdapter.HistoryHolder target,
      View source) {
    this.target = target;
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivFlag'", ImageView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderTypeListAdapter.HistoryHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvFlag = null;
  }
}
