/*
 * Binds the three views of a BottomTextDialogFragment from a given root view into the fragment's
 * package-visible fields, and clears them again. The constructor looks up each view by id and
 * assigns it directly. unbind nulls the same fields and may run only once per binding.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class BottomTextDialogFragment_ViewBinding implements Unbinder {
  private BottomTextDialogFragment target;

  @UiThread
  public BottomTextDialogFragment_ViewBinding(BottomTextDialogFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomTextDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rlRight = null;
    target.tvContent = null;
  }
}
