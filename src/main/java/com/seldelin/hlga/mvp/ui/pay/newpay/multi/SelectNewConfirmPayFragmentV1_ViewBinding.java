/*
 * Connects the fragment's @BindView fields to views inside a given root by id, and clears them
 * again on unbind, following ButterKnife's Unbinder pattern. The constructor looks up each id with
 * findRequiredViewAsType, which fails if the view is missing or has the wrong type; the
 * description string names the field in that error. unbind nulls the same sixteen fields and drops
 * the target, so a second call throws.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay.multi;

import android.view.View;
import android.widget.Button;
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
import com.seldelin.hlga.widget.PayTimeCounterTextView;

public class SelectNewConfirmPayFragmentV1_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards.
   */
  private SelectNewConfirmPayFragmentV1 target;

  /**
   * Expects the UI thread. source must contain every listed id, so the fragment's views are
   * available before initViews uses them.
   */
  @UiThread
  public SelectNewConfirmPayFragmentV1_ViewBinding(SelectNewConfirmPayFragmentV1 target,
      View source) {
    this.target = target;

    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_item, "field 'itemRecycle'", RecyclerView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.layoutWeChat = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'layoutWeChat'", RelativeLayout.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWeChat'", ImageView.class);
    target.layoutUniPay = Utils.findRequiredViewAsType(source, R.id.ll_uni_pay, "field 'layoutUniPay'", LinearLayout.class);
    target.payTimeCounterTextView = Utils.findRequiredViewAsType(source, R.id.pay_time_out_layout, "field 'payTimeCounterTextView'", PayTimeCounterTextView.class);
    target.layoutTimeOut = Utils.findRequiredViewAsType(source, R.id.time_out_layout, "field 'layoutTimeOut'", LinearLayout.class);
    target.tvThirdAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount1, "field 'tvThirdAmount1'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.money_unit, "field 'tvUnit'", TextView.class);
    target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tvNoPay'", TextView.class);
    target.llSetionGeneral = Utils.findRequiredViewAsType(source, R.id.ll_setion_general, "field 'llSetionGeneral'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.itemRecycleRedBag = Utils.findRequiredViewAsType(source, R.id.recycle_item_rp, "field 'itemRecycleRedBag'", RecyclerView.class);
    target.llSetionOther = Utils.findRequiredViewAsType(source, R.id.ll_setion_other, "field 'llSetionOther'", LinearLayout.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
  }

  /**
   * The fragment's onDestroy null-checks payTimeCounterTextView, which this method may already
   * have cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectNewConfirmPayFragmentV1 target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails at once instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecycle = null;
    target.tvTimeOut = null;
    target.layoutWeChat = null;
    target.rbWeChat = null;
    target.layoutUniPay = null;
    target.payTimeCounterTextView = null;
    target.layoutTimeOut = null;
    target.tvThirdAmount1 = null;
    target.tvUnit = null;
    target.tvNoPay = null;
    target.llSetionGeneral = null;
    target.btnCancel = null;
    target.btnCommit = null;
    target.itemRecycleRedBag = null;
    target.llSetionOther = null;
    target.tvUse = null;
  }
}
