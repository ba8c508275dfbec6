/*
 * Binds the five @BindView fields of FindLoginPwd2Activity to their views in source, throwing when
 * a required view is missing or of another type; unbind nulls them once.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class FindLoginPwd2Activity_ViewBinding implements Unbinder {
  private FindLoginPwd2Activity target;

  @UiThread
  public FindLoginPwd2Activity_ViewBinding(FindLoginPwd2Activity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.layoutFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'layoutFinish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLoginPwd2Activity target = this.target;
    // Calling unbind twice throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same set of fields the constructor assigns; keep both lists in step with the
    // activity's @BindView fields.
    target.titleBar = null;
    target.etPwd = null;
    target.etRePwd = null;
    target.btnNext = null;
    target.layoutFinish = null;
  }
}
