/*
 * Copies the views of a payment confirmation layout into fields of ConfirmPayFragment and later
 * clears them again. The constructor looks up each view in the given root by resource id and
 * checks its type, and unbind() drops every reference. The two steps are used in that order: bind
 * once when the view exists, then unbind once when it goes away.
 */
package com.seldelin.hlga.mvp.ui.pay.normalpay;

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

public class ConfirmPayFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it stays set until unbind() runs, and null means the
   * bindings have already been cleared.
   */
  private ConfirmPayFragment target;

  /**
   * Needs the UI thread because it reads the view tree; if any one lookup fails, the whole binding
   * fails, so every id below must exist in the inflated layout.
   */
  @UiThread
  public ConfirmPayFragment_ViewBinding(ConfirmPayFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the view is missing or has
    // another type.
    target.mCloseImage = Utils.findRequiredViewAsType(source, R.id.go_pay_cancel, "field 'mCloseImage'", ImageView.class);
    target.mGoPayButton = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mGoPayButton'", Button.class);
    target.mOrderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'mOrderInfo'", TextView.class);
    target.mMoneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'mMoneyNum'", TextView.class);
    target.selectCardLayout = Utils.findRequiredViewAsType(source, R.id.card_number_layout, "field 'selectCardLayout'", LinearLayout.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_item, "field 'itemRecycle'", RecyclerView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.layoutALi = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'layoutALi'", RelativeLayout.class);
    target.layoutWeChat = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'layoutWeChat'", RelativeLayout.class);
    target.rbALi = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbALi'", ImageView.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWeChat'", ImageView.class);
    target.layoutUniPay = Utils.findRequiredViewAsType(source, R.id.ll_uni_pay, "field 'layoutUniPay'", LinearLayout.class);
    // The lookup checks against the custom counter widget's class, so the layout must declare that
    // widget here and not a plain TextView.
    target.payTimeCounterTextView = Utils.findRequiredViewAsType(source, R.id.pay_time_out_layout, "field 'payTimeCounterTextView'", PayTimeCounterTextView.class);
    target.layoutTimeOut = Utils.findRequiredViewAsType(source, R.id.time_out_layout, "field 'layoutTimeOut'", LinearLayout.class);
    target.tvThirdAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount1, "field 'tvThirdAmount1'", TextView.class);
    target.tvThirdAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount2, "field 'tvThirdAmount2'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.money_unit, "field 'tvUnit'", TextView.class);
    target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tvNoPay'", TextView.class);
    target.llReaBag = Utils.findRequiredViewAsType(source, R.id.ll_redbag, "field 'llReaBag'", LinearLayout.class);
    // This is a second RecyclerView in the same layout, separate from itemRecycle, so each needs
    // its own id.
    target.recycleRp = Utils.findRequiredViewAsType(source, R.id.recycle_item_rp, "field 'recycleRp'", RecyclerView.class);
    target.llOtherHint = Utils.findRequiredViewAsType(source, R.id.ll_other_hint, "field 'llOtherHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the clearing below still has
    // a fragment to work on.
    ConfirmPayFragment target = this.target;
    // A second call finds the field null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its views are gone,
    // without keeping the old hierarchy alive.
    target.mCloseImage = null;
    target.mGoPayButton = null;
    target.mOrderInfo = null;
    target.mMoneyNum = null;
    target.selectCardLayout = null;
    target.itemRecycle = null;
    target.tvTimeOut = null;
    target.layoutALi = null;
    target.layoutWeChat = null;
    target.rbALi = null;
    target.rbWeChat = null;
    target.layoutUniPay = null;
    target.payTimeCounterTextView = null;
    target.layoutTimeOut = null;
    target.tvThirdAmount1 = null;
    target.tvThirdAmount2 = null;
    target.tvUnit = null;
    target.tvNoPay = null;
    target.llReaBag = null;
    target.recycleRp = null;
    target.llOtherHint = null;
  }
}
