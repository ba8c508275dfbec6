/*
 * Binds ContainHomeActivity's titleBarView and frameLayout fields to the title_bar and
 * frame_layout views found in a source view, each required and cast to its declared type. unbind
 * clears both fields and the stored target. It may run only once: a second call throws
 * IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class ContainHomeActivity_ViewBinding implements Unbinder {
  private ContainHomeActivity target;

  @UiThread
  public ContainHomeActivity_ViewBinding(ContainHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another class, so the
    // layout must contain both ids with these types.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ContainHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the null check above and
    // throws.
    this.target = null;

    target.titleBarView = null;
    target.frameLayout = null;
  }
}
