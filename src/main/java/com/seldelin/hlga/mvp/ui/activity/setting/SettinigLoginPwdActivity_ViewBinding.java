/*
 * Connects SettinigLoginPwdActivity's nine view fields to the views in its layout and releases
 * them again. The constructor finds each id in the given root view and assigns the view to its
 * field. unbind nulls the same nine fields and the stored target. The lookups run in a different
 * order from the field declarations, which has no effect because each lookup is independent.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TimerLayout;
import com.seldelin.hlga.widget.TitleBarView;

public class SettinigLoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private SettinigLoginPwdActivity target;

  @UiThread
  public SettinigLoginPwdActivity_ViewBinding(SettinigLoginPwdActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // lineS is declared as a plain View, so it is looked up without a type check.
    target.lineS = Utils.findRequiredView(source, R.id.line_s, "field 'lineS'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'ivFinish'", LinearLayout.class);
    target.tlCode = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'tlCode'", TimerLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettinigLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at once instead of nulling the fields
    // twice.
    this.target = null;

    target.titleBar = null;
    target.btnNext = null;
    target.lineS = null;
    target.etPwd = null;
    target.etRePwd = null;
    target.etCode = null;
    target.ivFinish = null;
    target.tlCode = null;
    target.tvHint = null;
  }
}
