/*
 * Connects the icon holder's single ImageView field to the view with id iv_loading_icon inside the
 * holder's item view, and releases it again on unbind. ButterKnife.bind in the holder constructor
 * reaches this class by its name. unbind may run once; after that the target reference is gone.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class TabRecyclerViewFragment$IconItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TabRecyclerViewFragment.IconItemAdapter.ViewHolder target;

  @UiThread
  public TabRecyclerViewFragment$IconItemAdapter$ViewHolder_ViewBinding(
      TabRecyclerViewFragment.IconItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRecyclerViewFragment.IconItemAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoadingIcon = null;
  }
}
