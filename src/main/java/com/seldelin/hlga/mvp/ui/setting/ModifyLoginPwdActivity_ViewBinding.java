/*
 * Binds seven views of the login password screen by id into the activity's fields. It also wires
 * the submit button to onSubmitClick through a debouncing click listener. The submit view is kept
 * in its own field so unbind can remove that listener after nulling the activity's fields. The
 * constructor needs a source view that already holds the inflated layout. unbind works once, and a
 * second call throws because target is already null.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class ModifyLoginPwdActivity_ViewBinding implements Unbinder {
  private ModifyLoginPwdActivity target;

  private View submitView;

  @UiThread
  public ModifyLoginPwdActivity_ViewBinding(ModifyLoginPwdActivity target, View source) {
    this.target = target;

    target.etCurrentPwd = Utils.findRequiredViewAsType(source, R.id.et_current_pwd, "field 'etCurrentPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_pwd, "field 'etConfirmNewPwd'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing btn_submit names both in
    // the thrown exception.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // double tap calls onSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // tv_account is bound as an EditText, so the cast fails at bind time if the layout puts
    // another view type at that id.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'etAccount'", EditText.class);
    target.llOrdPwd = Utils.findRequiredViewAsType(source, R.id.ll_old_pwd, "field 'llOrdPwd'", LinearLayout.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCurrentPwd = null;
    target.etNewPwd = null;
    target.etConfirmNewPwd = null;
    target.btnSubmit = null;
    target.etAccount = null;
    target.llOrdPwd = null;
    target.titleBarView = null;

    // Clearing the listener drops the anonymous listener's hold on the target it captured in the
    // constructor.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
