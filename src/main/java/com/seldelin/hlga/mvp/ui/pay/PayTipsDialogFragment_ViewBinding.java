/*
 * Fills PayTipsDialogFragment's confirm, cancel and check-image fields from the dialog's view tree
 * by id, and unbind sets them back to null. unbind clears target on its first call, so a second
 * call throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class PayTipsDialogFragment_ViewBinding implements Unbinder {
  private PayTipsDialogFragment target;

  @UiThread
  public PayTipsDialogFragment_ViewBinding(PayTipsDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type; the
    // quoted field name is used in that error.
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'confirmButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'cancelButton'", Button.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'imgSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTipsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmButton = null;
    target.cancelButton = null;
    target.imgSelect = null;
  }
}
