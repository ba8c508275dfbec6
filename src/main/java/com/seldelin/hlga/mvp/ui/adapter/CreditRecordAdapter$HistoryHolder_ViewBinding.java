/*
 * Binds the seven text views of a CreditRecordAdapter row holder by id, and on unbind clears them
 * and forgets the holder.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class CreditRecordAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private CreditRecordAdapter.HistoryHolder target;

  @UiThread
  public CreditRecordAdapter$HistoryHolder_ViewBinding(CreditRecordAdapter.HistoryHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view is not a TextView; the
    // quoted field name appears in the message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditRecordAdapter.HistoryHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the holder from holding on to the row's views after unbinding.
    target.tvType = null;
    target.tvNum = null;
    target.tvFlag = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvMoney = null;
    target.tvProfit = null;
  }

}
