/*
 * Connects the layout's views to the @BindView fields of ScanResultActivity and clears them again.
 * The constructor looks up each id under source and writes the matching field on target; unbind
 * nulls the same fields and may run only once.
 */
package com.seldelin.hlga.mvp.ui.activity.scan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.ShapeImageView;
import com.seldelin.hlga.widget.TitleBarView;

public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.viewFail = Utils.findRequiredView(source, R.id.view_fail, "field 'viewFail'");
    target.viewFail1 = Utils.findRequiredView(source, R.id.view_fail1, "field 'viewFail1'");
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.cardviewInfo = Utils.findRequiredViewAsType(source, R.id.cardview_info, "field 'cardviewInfo'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ShapeImageView.class);
    target.flMsg = Utils.findRequiredViewAsType(source, R.id.fl_get_msg, "field 'flMsg'", FrameLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_msg_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvTime'", TextView.class);
    target.llPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'llPaySuccess'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultActivity target = this.target;
    // A second unbind finds target already null and throws, because the next line clears the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigns is cleared here, so the activity holds no views after
    // unbinding; add or remove an id in both places together.
    target.titleBar = null;
    target.viewFail = null;
    target.viewFail1 = null;
    target.ivResult = null;
    target.tvPay = null;
    target.cardviewInfo = null;
    target.btnNext = null;
    target.ivAd = null;
    target.flMsg = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.llPaySuccess = null;
    target.tvAmount = null;
    target.recyView = null;
  }
}
