package com.seldelin.hlga.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.widget.gridpasswordview.GridPasswordView;

/**
 * Binds the three fields of ValidatePayPwdActivity. It throws at bind time if an id is missing or
 * has another view type.
 */
public class ValidatePayPwdActivity_ViewBinding implements Unbinder {
  @UiThread
  public ValidatePayPwdActivity_ViewBinding(ValidatePayPwdActivity target, View source) {
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", GridPasswordView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
