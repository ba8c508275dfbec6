/*
 * Binds eight view fields of ModifyCardPwd02Activity: the card number label, the old, new and
 * repeated new password inputs, the OK button and the three hint labels. Each is a required lookup
 * under the source view with a cast to the declared type, so a missing id or a mismatched widget
 * fails at once when binding. The ids tv_hint1 to tv_hint3 match the three inputs in the order
 * onConfirmClick checks them. unbind undoes every assignment.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class ModifyCardPwd02Activity_ViewBinding implements Unbinder {
  private ModifyCardPwd02Activity target;

  @UiThread
  public ModifyCardPwd02Activity_ViewBinding(ModifyCardPwd02Activity target, View source) {
    this.target = target;

    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etReNewPwd = Utils.findRequiredViewAsType(source, R.id.et_re_new_pwd, "field 'etReNewPwd'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tvHint3'", TextView.class);
  }

  /**
   * The first call clears target and all eight fields; a second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyCardPwd02Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNo = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etReNewPwd = null;
    target.btnOk = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.tvHint3 = null;
  }
}
