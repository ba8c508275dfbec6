/*
 * Binds three views of a TabRecyclerViewFragment: the list, an empty-result text and a no-more
 * text. The constructor finds each by id in the source view and fails on a missing or mistyped
 * one, leaving any later field unassigned. unbind clears all three fields and the target, and
 * refuses a second call.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class TabRecyclerViewFragment_ViewBinding implements Unbinder {
  private TabRecyclerViewFragment target;

  @UiThread
  public TabRecyclerViewFragment_ViewBinding(TabRecyclerViewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_result, "field 'tvEmpty'", TextView.class);
    target.tvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'tvNoMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRecyclerViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
    target.tvNoMore = null;
  }
}
