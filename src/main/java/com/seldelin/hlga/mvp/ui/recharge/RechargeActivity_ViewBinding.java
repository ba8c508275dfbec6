/*
 * Binds RechargeActivity's view fields to the views with matching ids under source, and routes
 * clicks on the next button to onViewClicked. Every lookup is required, so a missing id or wrong
 * view class throws during construction with a message naming the field. unbind reverses this
 * once, clearing the fields and the click listener; a second call throws.
 */
package com.seldelin.hlga.mvp.ui.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.TitleBarView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View viewNextCommit;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'mEditMoney'", EditText.class);
    // The next button is looked up once and used for both the field and the listener, so the cast
    // field and the click handler refer to the same view.
    view = Utils.findRequiredView(source, R.id.next_commit, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.next_commit, "field 'mBtnNext'", Button.class);
    viewNextCommit = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, so a
    // fast double tap on next does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.amountUnitView = Utils.findRequiredViewAsType(source, R.id.tv_item_amount, "field 'amountUnitView'", AmountUnitView.class);
    target.rlWechatPay = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'rlWechatPay'", RelativeLayout.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select_item, "field 'rlSelect'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_result, "field 'tvEmpty'", TextView.class);
    target.layoutRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'layoutRecharge'", LinearLayout.class);
    target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tvNoPay'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", ImageView.class);
    target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_ali_pay, "field 'rbAliPay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails with this exception instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.mEditMoney = null;
    target.mBtnNext = null;
    target.tvItemTitle = null;
    target.amountUnitView = null;
    target.rlWechatPay = null;
    target.rlAliPay = null;
    target.rlSelect = null;
    target.tvEmpty = null;
    target.layoutRecharge = null;
    target.tvNoPay = null;
    target.tvTips = null;
    target.rbWechat = null;
    target.rbAliPay = null;

    // Removing the listener stops later clicks from reaching an activity whose view fields are now
    // null.
    viewNextCommit.setOnClickListener(null);
    viewNextCommit = null;
  }
}
