package com.seldelin.hlga.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.c_2;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.widget.gridpasswordview.GridPasswordView;

public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
  /** @param target Target class for view binding.
     * @param source View on which the methods defined in the annotation class will be called.
     */
    @UiThread
  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target, View source) {
    target.titleBar = c_2.c(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.payPassword = c_2.c(source, R.id.pay_password, "field 'payPassword'", GridPasswordView.class);
    target.btnNext = c_2.c(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

    @Override
    @CallSuper public void unbind() {
  }
}
