/*
 * Assigns the five views ContainHomeActivity uses from the given root by id: title bar, content
 * frame, tab row, background image and background frame. Unbind nulls all five.
 * findRequiredViewAsType throws when a view is missing or has another type, so the activity's
 * layout must contain every one of these ids with a matching view class.
 */
package com.seldelin.hlga.mvp.ui.contain;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class ContainHomeActivity_ViewBinding implements Unbinder {
  private ContainHomeActivity target;

  @UiThread
  public ContainHomeActivity_ViewBinding(ContainHomeActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewHomeBg = Utils.findRequiredViewAsType(source, R.id.view_home_bg, "field 'viewHomeBg'", ImageView.class);
    target.frameLayoutBg = Utils.findRequiredViewAsType(source, R.id.frame_layout_bg, "field 'frameLayoutBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainHomeActivity target = this.target;
    // Unbinding works once; a second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.frameLayout = null;
    target.tabLayout = null;
    target.viewHomeBg = null;
    target.frameLayoutBg = null;
  }
}
