package com.seldelin.hlga.mvp.ui.activity.scan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.ShapeImageView;
import com.seldelin.hlga.widget.TitleBarView;

public class ScanResultActivity_ViewBinding implements Unbinder {
  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target, View source) {
    target.titleBar = Utils.c(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    // viewFail and viewFail1 are declared as plain View, so their lines pass no class argument.
    target.viewFail = Utils.b(source, R.id.view_fail, "field 'viewFail'");
    target.viewFail1 = Utils.b(source, R.id.view_fail1, "field 'viewFail1'");
    target.ivResult = Utils.c(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvPay = Utils.c(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.cardviewInfo = Utils.c(source, R.id.cardview_info, "field 'cardviewInfo'", LinearLayout.class);
    target.btnNext = Utils.c(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.ivAd = Utils.c(source, R.id.iv_ad, "field 'ivAd'", ShapeImageView.class);
    target.flMsg = Utils.c(source, R.id.fl_get_msg, "field 'flMsg'", FrameLayout.class);
    target.tvMoney = Utils.c(source, R.id.tv_msg_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.c(source, R.id.tv_msg_time, "field 'tvTime'", TextView.class);
    target.llPaySuccess = Utils.c(source, R.id.ll_pay_success, "field 'llPaySuccess'", LinearLayout.class);
    target.tvAmount = Utils.c(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.recyView = Utils.c(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
  }
}
