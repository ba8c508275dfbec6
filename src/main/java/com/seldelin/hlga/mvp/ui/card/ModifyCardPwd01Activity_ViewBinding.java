/*
 * Binds six view fields of ModifyCardPwd01Activity: the title bar, the timer, the code input, the
 * Next button, the card number and the hint. Each is a required lookup under the root view with a
 * cast, so a missing id or a view of another type fails at bind time. TimerLayout and TitleBarView
 * must sit at tl_code and title_bar. unbind clears every field it set.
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
import com.seldelin.hlga.widget.TimerLayout;
import com.seldelin.hlga.widget.TitleBarView;

public class ModifyCardPwd01Activity_ViewBinding implements Unbinder {
  private ModifyCardPwd01Activity target;

  @UiThread
  public ModifyCardPwd01Activity_ViewBinding(ModifyCardPwd01Activity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tlCode = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'tlCode'", TimerLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  /**
   * Callable once: target is nulled first, so a repeat call throws IllegalStateException instead
   * of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyCardPwd01Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tlCode = null;
    target.etCode = null;
    target.btnNext = null;
    target.tvCardNo = null;
    target.tvHint = null;
  }
}
