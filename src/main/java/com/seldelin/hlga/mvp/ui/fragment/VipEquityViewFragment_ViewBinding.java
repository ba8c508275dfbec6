/*
 * Binds the four views of a VipEquityViewFragment, three TextViews and one ImageView, by id from
 * the source view, and clears them again. Each lookup fails if its view is absent or of the wrong
 * type. unbind nulls all four fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class VipEquityViewFragment_ViewBinding implements Unbinder {

  private VipEquityViewFragment target;

  @UiThread
  public VipEquityViewFragment_ViewBinding(VipEquityViewFragment target, View source) {
    this.target = target;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipEquityViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected.
    this.target = null;

    target.tvType = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivBg = null;
  }
}
