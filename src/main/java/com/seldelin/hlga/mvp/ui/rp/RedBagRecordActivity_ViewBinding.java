/*
 * ButterKnife binding for RedBagRecordActivity. The constructor finds the title bar and the custom
 * recycler view in the source view and assigns them to the activity, and unbind clears the target
 * reference and both fields.
 */
package com.seldelin.hlga.mvp.ui.rp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

public class RedBagRecordActivity_ViewBinding implements Unbinder {
  private RedBagRecordActivity target;

  @UiThread
  public RedBagRecordActivity_ViewBinding(RedBagRecordActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'customRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagRecordActivity target = this.target;
    // Throws on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.customRecyclerView = null;
  }
}
