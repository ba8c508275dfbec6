/*
 * Connects the four view fields of StoreFeedbackActivity to views looked up by id in a source
 * view, and clears them again on unbind.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class StoreFeedbackActivity_ViewBinding implements Unbinder {
  private StoreFeedbackActivity target;

  @UiThread
  public StoreFeedbackActivity_ViewBinding(StoreFeedbackActivity target, View source) {
    // Kept so that unbind can null the same fields on the same activity later.
    this.target = target;

    // A required lookup throws when the id is absent or the view has another type, so these fields
    // are never left null after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnOk'", Button.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFeedbackActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etContent = null;
    target.btnOk = null;
    target.tvNum = null;
  }
}
