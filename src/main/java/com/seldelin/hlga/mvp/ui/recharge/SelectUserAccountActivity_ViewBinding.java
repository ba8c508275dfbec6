/*
 * ButterKnife binding for SelectUserAccountActivity. The constructor looks up the title bar,
 * recycler and OK button in the given view and stores them in the activity's fields, and unbind
 * clears them again.
 */
package com.seldelin.hlga.mvp.ui.recharge;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class SelectUserAccountActivity_ViewBinding implements Unbinder {
  private SelectUserAccountActivity target;

  @UiThread
  public SelectUserAccountActivity_ViewBinding(SelectUserAccountActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has another type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUserAccountActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.recyclerView = null;
    target.btnOk = null;
  }
}
