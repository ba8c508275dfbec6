/*
 * Binds the four views of the merchant row holder by id in the row's root view, casting each one
 * to its field's type, and clears them again on unbind. The constructor fills the fields, and
 * unbind nulls them and the stored target.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.ShapeImageView;

public class HomeItemAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null means the bindings were cleared.
   */
  private HomeItemAdapter.Holder target;

  @UiThread
  public HomeItemAdapter$Holder_ViewBinding(HomeItemAdapter.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view at this id must really be a ShapeImageView, or the lookup throws.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ShapeImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemAdapter.Holder target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPic = null;
    target.tvAddress = null;
    target.tvDistance = null;
  }
}
