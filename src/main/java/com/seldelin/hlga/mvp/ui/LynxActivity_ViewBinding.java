/*
 * Fills LynxActivity's single container field from the given root view and clears it on unbind,
 * throwing if unbind is called twice.
 */
package com.seldelin.hlga.mvp.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class LynxActivity_ViewBinding implements Unbinder {
  private LynxActivity target;

  @UiThread
  public LynxActivity_ViewBinding(LynxActivity target, View source) {
    this.target = target;

    // Throws if fl_lynx_view is missing or is not a FrameLayout.
    target.flLynxView = Utils.findRequiredViewAsType(source, R.id.fl_lynx_view, "field 'flLynxView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LynxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLynxView = null;
  }
}
