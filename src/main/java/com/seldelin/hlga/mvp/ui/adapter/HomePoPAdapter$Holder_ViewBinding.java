/*
 * Binds the area text view and the flag image of a popup row holder by id, casting each to its
 * field's type, and clears them on unbind along with the stored target.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class HomePoPAdapter$Holder_ViewBinding implements Unbinder {
  private HomePoPAdapter.Holder target;

  @UiThread
  public HomePoPAdapter$Holder_ViewBinding(HomePoPAdapter.Holder target, View source) {
    this.target = target;

    // The field tvTitle is bound to the tv_area id, so the layout must keep that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvTitle'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePoPAdapter.Holder target = this.target;
    // Calling unbind again after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivFlag = null;
  }
}
