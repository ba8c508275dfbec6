/*
 * Holds the Butter Knife binding for ServerErrorActivity. The constructor finds tv_content in the
 * given root view and assigns it to the activity's field, and unbind clears both that field and
 * the held activity reference.
 */
package com.seldelin.hlga.mvp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class ServerErrorActivity_ViewBinding implements Unbinder {
  private ServerErrorActivity target;

  @UiThread
  public ServerErrorActivity_ViewBinding(ServerErrorActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerErrorActivity target = this.target;
    // A second unbind call throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
