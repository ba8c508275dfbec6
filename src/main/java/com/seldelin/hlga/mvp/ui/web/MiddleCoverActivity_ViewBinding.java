/*
 * Connects MiddleCoverActivity's title bar, cover image, cover container and button fields to
 * their views by id, and clears them in unbind. unbind may run only once per binding.
 */
package com.seldelin.hlga.mvp.ui.web;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class MiddleCoverActivity_ViewBinding implements Unbinder {
  private MiddleCoverActivity target;

  @UiThread
  public MiddleCoverActivity_ViewBinding(MiddleCoverActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.btnKnow = Utils.findRequiredViewAsType(source, R.id.btn_know, "field 'btnKnow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiddleCoverActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used.
    target.titleBarView = null;
    target.ivCover = null;
    target.rlCover = null;
    target.btnKnow = null;
  }
}
