/*
 * Binds the three views of StoresMapLynxActivity by id in the constructor and clears them in
 * unbind. Each lookup is required and checked against its type, so a missing or wrongly typed view
 * fails at bind time, not later.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.seldelin.hlga.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class StoresMapLynxActivity_ViewBinding implements Unbinder {
  private StoresMapLynxActivity target;

  @UiThread
  public StoresMapLynxActivity_ViewBinding(StoresMapLynxActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is missing or has the
    // wrong type.
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.discover_map, "field 'mMapView'", MapView.class);
    target.flLynxContent = Utils.findRequiredViewAsType(source, R.id.fl_lynx_content, "field 'flLynxContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresMapLynxActivity target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.slidingUpPanelLayout = null;
    target.mMapView = null;
    target.flLynxContent = null;
  }
}
