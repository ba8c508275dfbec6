/*
 * Connects PayMethodChildFragment's four view fields to the views with matching ids under a root
 * view, and clears them again on unbind.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class PayMethodChildFragment_ViewBinding implements Unbinder {
  private PayMethodChildFragment target;

  @UiThread
  public PayMethodChildFragment_ViewBinding(PayMethodChildFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is of another class, so the layout must
    // contain all four ids with these types.
    target.layoutALi = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'layoutALi'", RelativeLayout.class);
    target.layoutWeChat = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'layoutWeChat'", RelativeLayout.class);
    target.rbALi = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbALi'", ImageView.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWeChat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodChildFragment target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutALi = null;
    target.layoutWeChat = null;
    target.rbALi = null;
    target.rbWeChat = null;
  }
}
