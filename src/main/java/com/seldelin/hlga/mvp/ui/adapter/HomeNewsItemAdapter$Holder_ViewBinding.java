/*
 * Binds the image, title and content views of the news row holder by id and casts each to its
 * field's type. The constructor fills the fields, and unbind nulls them and the stored target.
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

public class HomeNewsItemAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private HomeNewsItemAdapter.Holder target;

  @UiThread
  public HomeNewsItemAdapter$Holder_ViewBinding(HomeNewsItemAdapter.Holder target, View source) {
    this.target = target;

    // The ids here differ from the field names, so renaming a view id in the layout must be
    // matched in both places.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsItemAdapter.Holder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
