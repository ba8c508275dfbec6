/*
 * Binds PermissionListActivity's four row views by id and routes their clicks to onViewClicked. It
 * keeps its own references to the views so that unbind can remove the listeners and release both
 * the activity and the views.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class PermissionListActivity_ViewBinding implements Unbinder {
  private PermissionListActivity target;

  /**
   * Kept only so that unbind can clear the listener set on this view.
   */
  private View cameraView;

  private View storageView;

  private View locationView;

  private View micView;

  @UiThread
  public PermissionListActivity_ViewBinding(final PermissionListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the error message names both; a
    // missing id fails here.
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    cameraView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_storage, "field 'tvStorage' and method 'onViewClicked'");
    target.tvStorage = Utils.castView(view, R.id.tv_storage, "field 'tvStorage'", TextView.class);
    storageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mic, "field 'tvMic' and method 'onViewClicked'");
    target.tvMic = Utils.castView(view, R.id.tv_mic, "field 'tvMic'", TextView.class);
    micView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PermissionListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCamera = null;
    target.tvStorage = null;
    target.tvLocation = null;
    target.tvMic = null;

    // The listeners are removed because they hold the final target captured in the constructor,
    // which would otherwise keep the activity reachable from the views.
    cameraView.setOnClickListener(null);
    cameraView = null;
    storageView.setOnClickListener(null);
    storageView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    micView.setOnClickListener(null);
    micView = null;
  }
}
