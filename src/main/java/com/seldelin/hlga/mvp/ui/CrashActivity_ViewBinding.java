/*
 * Connects the four CrashActivity view fields to views found by id under the given root, and sets
 * them back to null on unbind.
 */
package com.seldelin.hlga.mvp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class CrashActivity_ViewBinding implements Unbinder {
  private CrashActivity target;

  @UiThread
  public CrashActivity_ViewBinding(CrashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnRestart = Utils.findRequiredViewAsType(source, R.id.btn_restart, "field 'btnRestart'", Button.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrashActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnRestart = null;
    target.btnExit = null;
  }
}
