/*
 * Binds the title bar of StorePhotosActivity by id and clears it on unbind.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class StorePhotosActivity_ViewBinding implements Unbinder {
  private StorePhotosActivity target;

  @UiThread
  public StorePhotosActivity_ViewBinding(StorePhotosActivity target, View source) {
    this.target = target;

    // A required lookup, so the layout must hold a TitleBarView at title_bar or binding throws.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePhotosActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
  }
}
