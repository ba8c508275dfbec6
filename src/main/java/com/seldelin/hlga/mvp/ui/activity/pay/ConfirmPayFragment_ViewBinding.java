/*
 * Binds ConfirmPayFragment's annotated fields to views in source and clears them on unbind. Unlike
 * the activity bindings, it attaches no listeners, because the fragment registers its own click
 * handling in initViews. Fields that the fragment finds with findViewById itself are not touched
 * here.
 */
package com.seldelin.hlga.mvp.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class ConfirmPayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, whose null check makes a second call throw.
   */
  private ConfirmPayFragment target;

  @UiThread
  public ConfirmPayFragment_ViewBinding(ConfirmPayFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type, so the fragment's initViews can rely on these fields being set.
    target.layoutIntegral1 = Utils.findRequiredViewAsType(source,
        R.id.ll_first_integral, "field 'layoutIntegral1'", LinearLayout.class);
    target.layoutIntegral2 = Utils.findRequiredViewAsType(source,
        R.id.ll_second_integral, "field 'layoutIntegral2'", LinearLayout.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source,
        R.id.recycle_item, "field 'itemRecycle'", RecyclerView.class);
    target.tvFirstIntegral = Utils.findRequiredViewAsType(source,
        R.id.tv_first_integral, "field 'tvFirstIntegral'", TextView.class);
    target.tvSecondIntegral = Utils.findRequiredViewAsType(source,
        R.id.tv_second_integral, "field 'tvSecondIntegral'", TextView.class);
    target.tvSpecialName = Utils.findRequiredViewAsType(source,
        R.id.tv_specail_name, "field 'tvSpecialName'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source,
        R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    // The channel rows are bound as RelativeLayout and their marks as ImageView, matching the
    // declared field types.
    target.layoutALi = Utils.findRequiredViewAsType(source,
        R.id.rl_ali_pay, "field 'layoutALi'", RelativeLayout.class);
    target.layoutWeChat = Utils.findRequiredViewAsType(source,
        R.id.rl_wechat_pay, "field 'layoutWeChat'", RelativeLayout.class);
    target.rbALi = Utils.findRequiredViewAsType(source,
        R.id.rb_ali, "field 'rbALi'", ImageView.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source,
        R.id.rb_wechat, "field 'rbWeChat'", ImageView.class);
    target.layoutUniPay = Utils.findRequiredViewAsType(source,
        R.id.ll_uni_pay, "field 'layoutUniPay'", LinearLayout.class);
    target.layoutTimeOut = Utils.findRequiredViewAsType(source,
        R.id.time_out_layout, "field 'layoutTimeOut'", LinearLayout.class);
    target.tvThirdAmount1 = Utils.findRequiredViewAsType(source,
        R.id.tv_third_amount1, "field 'tvThirdAmount1'", TextView.class);
    target.tvThirdAmount2 = Utils.findRequiredViewAsType(source,
        R.id.tv_third_amount2, "field 'tvThirdAmount2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is held in a local so this object is marked unbound before any field is cleared.
    ConfirmPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are dropped; the click listeners the fragment set on the channel rows stay
    // on those views.
    target.layoutIntegral1 = null;
    target.layoutIntegral2 = null;
    target.itemRecycle = null;
    target.tvFirstIntegral = null;
    target.tvSecondIntegral = null;
    target.tvSpecialName = null;
    target.tvTimeOut = null;
    target.layoutALi = null;
    target.layoutWeChat = null;
    target.rbALi = null;
    target.rbWeChat = null;
    target.layoutUniPay = null;
    target.layoutTimeOut = null;
    target.tvThirdAmount1 = null;
    target.tvThirdAmount2 = null;
  }
}
