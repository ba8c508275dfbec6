/*
 * Binds EquityListFragment's recyView to the view with id recycle_view inside the given root, and
 * fails if that view is missing or is not a CustomRecyclerView. unbind nulls the field and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;

public class EquityListFragment_ViewBinding implements Unbinder {
  private EquityListFragment target;

  @UiThread
  public EquityListFragment_ViewBinding(EquityListFragment target, View source) {
    this.target = target;

    target.recyView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyView = null;
  }
}
