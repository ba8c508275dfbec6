package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class IdentifyAlertFragment_ViewBinding implements Unbinder {
  @UiThread
  public IdentifyAlertFragment_ViewBinding(IdentifyAlertFragment target, View source) {
    target.btnLogin = Utils.c(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.ivClose = Utils.c(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }
}
