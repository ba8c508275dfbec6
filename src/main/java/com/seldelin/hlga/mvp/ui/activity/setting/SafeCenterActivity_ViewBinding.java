package com.seldelin.hlga.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.c_2;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class SafeCenterActivity_ViewBinding implements Unbinder {
  /** @param target Target class for view binding.
     * @param source View on which the methods defined in the annotation class will be called.
     */
    @UiThread
  public SafeCenterActivity_ViewBinding(SafeCenterActivity target, View source) {
    target.titleBar = c_2.c(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvSetPayPwd = c_2.c(source, R.id.tv_set_pay_pwd, "field 'tvSetPayPwd'", TextView.class);
    target.llSetPayPwd = c_2.c(source, R.id.ll_set_pay_pwd, "field 'llSetPayPwd'", LinearLayout.class);
    target.tvModifyPayPassword = c_2.c(source, R.id.tv_modify_pay_password, "field 'tvModifyPayPassword'", TextView.class);
    target.tvForgetPayPwd = c_2.c(source, R.id.tv_forget_pay_pwd, "field 'tvForgetPayPwd'", TextView.class);
    target.llOperatePayPwd = c_2.c(source, R.id.ll_operate_pay_pwd, "field 'llOperatePayPwd'", LinearLayout.class);
    target.stPay = c_2.c(source, R.id.st_pay, "field 'stPay'", Switch.class);
    target.btnLogout = c_2.c(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
    target.tvClear = c_2.c(source, R.id.tv_clear_cache, "field 'tvClear'", TextView.class);
    target.tvUserInfo = c_2.c(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvIdentify = c_2.c(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    target.rlLogout = c_2.c(source, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    target.btnNoPass = c_2.c(source, R.id.btn_no_pass, "field 'btnNoPass'", Button.class);
    target.tvLogoutState = c_2.c(source, R.id.tv_logout_state, "field 'tvLogoutState'", TextView.class);
  }

    @Override
    @CallSuper public void unbind() {
  }
}
