/*
 * Binds FragmentMyManager's frameLayout to the FrameLayout with id frame_layout inside the given
 * root, and fails if it is absent or of another type. unbind clears the field and the target, and
 * calling it twice throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class FragmentMyManager_ViewBinding implements Unbinder {
  private FragmentMyManager target;

  @UiThread
  public FragmentMyManager_ViewBinding(FragmentMyManager target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
