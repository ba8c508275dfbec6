/*
 * Attaches the fragment's recycler, refresh layout, empty-text and progress views from its
 * inflated root, and releases them again. The constructor fills the four fields by id, and each
 * lookup throws if the view is absent or of the wrong type. unbind nulls the fields so the
 * fragment no longer holds the views, and it fails with an IllegalStateException on a second call.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BottomRecyclerViewFragment_ViewBinding implements Unbinder {
  private BottomRecyclerViewFragment target;

  @UiThread
  public BottomRecyclerViewFragment_ViewBinding(BottomRecyclerViewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_result, "field 'tvEmpty'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomRecyclerViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvEmpty = null;
    target.progressBar = null;
  }
}
