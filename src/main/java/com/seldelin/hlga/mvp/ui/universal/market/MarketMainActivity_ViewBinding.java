/*
 * A ButterKnife binding for MarketMainActivity's two layout views. The constructor finds title_bar
 * and recycle_view in the source view as their required types and stores them on the activity.
 * unbind() nulls both fields and the stored target, and throws if it is called a second time.
 */
package com.seldelin.hlga.mvp.ui.universal.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

public class MarketMainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a repeated call is detected.
   */
  private MarketMainActivity target;

  @UiThread
  public MarketMainActivity_ViewBinding(MarketMainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'customRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases both views so the activity no longer references them.
    target.titleBar = null;
    target.customRecyclerView = null;
  }
}
