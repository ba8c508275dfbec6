package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class OrderTypeListAdapter$HistoryHolder_ViewBinding implements Unbinder {
  @UiThread
  public OrderTypeListAdapter$HistoryHolder_ViewBinding(OrderTypeListAdapter.HistoryHolder target,
      View source) {
    target.ivFlag = Utils.c(source, R.id.iv_icon, "field 'ivFlag'", ImageView.class);
    target.tvFlag = Utils.c(source, R.id.tv_title, "field 'tvFlag'", TextView.class);
  }
}
