/*
 * Binds CardTypeAlertFragment's three view fields by looking up iv_close, tv_confirm and recycler
 * under the given root and casting each to its declared type, and clears them on unbind. Each
 * lookup is required, so a missing id or a wrong widget type fails at bind time.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class CardTypeAlertFragment_ViewBinding implements Unbinder {
  private CardTypeAlertFragment target;

  @UiThread
  public CardTypeAlertFragment_ViewBinding(CardTypeAlertFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Single use: the first call nulls target and the view fields, and a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardTypeAlertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvConfirm = null;
    target.recyclerView = null;
  }
}
