/*
 * Binds the fourteen views of SafeCenterActivity's layout to its fields by id and clears them
 * again on unbind.
 */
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
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class SafeCenterActivity_ViewBinding implements Unbinder {
  private SafeCenterActivity target;

  /** @param target Target class for view binding.
     * @param source View on which the methods defined in the annotation class will be called.
     */
    @UiThread
  public SafeCenterActivity_ViewBinding(SafeCenterActivity target, View source) {
    // Holds the activity until unbind; afterwards null marks the bindings as cleared.
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or its view is not of the
    // given type, so the layout must hold all fourteen ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvSetPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_set_pay_pwd, "field 'tvSetPayPwd'", TextView.class);
    target.llSetPayPwd = Utils.findRequiredViewAsType(source, R.id.ll_set_pay_pwd, "field 'llSetPayPwd'", LinearLayout.class);
    target.tvModifyPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_modify_pay_password, "field 'tvModifyPayPassword'", TextView.class);
    target.tvForgetPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pay_pwd, "field 'tvForgetPayPwd'", TextView.class);
    target.llOperatePayPwd = Utils.findRequiredViewAsType(source, R.id.ll_operate_pay_pwd, "field 'llOperatePayPwd'", LinearLayout.class);
    // st_pay must be a Switch, since the activity calls isChecked and setChecked on it.
    target.stPay = Utils.findRequiredViewAsType(source, R.id.st_pay, "field 'stPay'", Switch.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
    // The field name tvClear differs from its id tv_clear_cache, and the quoted name in the
    // message follows the field.
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClear'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    target.btnNoPass = Utils.findRequiredViewAsType(source, R.id.btn_no_pass, "field 'btnNoPass'", Button.class);
    target.tvLogoutState = Utils.findRequiredViewAsType(source, R.id.tv_logout_state, "field 'tvLogoutState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCenterActivity target = this.target;
    // A second unbind throws here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no view references after unbind.
    target.titleBar = null;
    target.tvSetPayPwd = null;
    target.llSetPayPwd = null;
    target.tvModifyPayPassword = null;
    target.tvForgetPayPwd = null;
    target.llOperatePayPwd = null;
    target.stPay = null;
    target.btnLogout = null;
    target.tvClear = null;
    target.tvUserInfo = null;
    target.tvIdentify = null;
    target.rlLogout = null;
    target.btnNoPass = null;
    target.tvLogoutState = null;
  }
}
