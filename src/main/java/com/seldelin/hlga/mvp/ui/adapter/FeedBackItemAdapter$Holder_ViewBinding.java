/*
 * Binds the icon and title views of a feedback option row into FeedBackItemAdapter.Holder by id
 * and nulls them again on unbind, which throws if called a second time.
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

public class FeedBackItemAdapter$Holder_ViewBinding implements Unbinder {
  private FeedBackItemAdapter.Holder target;

  @UiThread
  public FeedBackItemAdapter$Holder_ViewBinding(FeedBackItemAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivImg'", ImageView.class);
    // The title field is bound to tv_name, so the field name and the layout id differ.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
  }
}
