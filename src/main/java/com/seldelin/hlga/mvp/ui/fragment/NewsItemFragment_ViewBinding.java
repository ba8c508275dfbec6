/*
 * Finds the CustomRecyclerView with id recycler and stores it in
 * NewsItemFragment.customRecyclerView, throwing if it is absent or of another type. unbind nulls
 * that field and the stored target, and calling it again throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;

public class NewsItemFragment_ViewBinding implements Unbinder {
  private NewsItemFragment target;

  @UiThread
  public NewsItemFragment_ViewBinding(NewsItemFragment target, View source) {
    this.target = target;

    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'customRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customRecyclerView = null;
  }
}
