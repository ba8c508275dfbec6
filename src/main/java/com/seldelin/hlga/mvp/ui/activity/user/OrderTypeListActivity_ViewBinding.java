/*
 * ButterKnife binding that assigns the order screen's title bar and list by id. A missing view
 * fails on construction, and unbind nulls both fields again.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

public class OrderTypeListActivity_ViewBinding implements Unbinder {
  private OrderTypeListActivity target;

  @UiThread
  public OrderTypeListActivity_ViewBinding(OrderTypeListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTypeListActivity target = this.target;
    // A second unbind is refused because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerview = null;
  }
}
