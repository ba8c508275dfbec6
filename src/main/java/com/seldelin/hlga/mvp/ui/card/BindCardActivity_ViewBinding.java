/*
 * Looks up each view of BindCardActivity by ID in the given root view and assigns it to the
 * matching field when constructed. unbind later sets those same fields back to null.
 * findRequiredViewAsType throws, naming the field, when the ID is absent or the view has another
 * type.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.ContentWithSpaceEditText;
import com.lwjfork.code.CodeEditText;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    target.llLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'llLeft'", RelativeLayout.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", ContentWithSpaceEditText.class);
    target.inputCodeView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'inputCodeView'", CodeEditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    // viewTel is declared as a plain View, so no type cast is needed.
    target.viewTel = Utils.findRequiredView(source, R.id.view_tel, "field 'viewTel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    // A second unbind throws. Nulling target first means the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.etCardNo = null;
    target.inputCodeView = null;
    target.btnCommit = null;
    target.ivDel = null;
    target.viewTel = null;
  }
}
