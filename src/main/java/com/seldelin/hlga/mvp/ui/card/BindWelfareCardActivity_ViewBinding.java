/*
 * Finds each view that BindWelfareCardActivity needs by its id in the source view and assigns it
 * to the matching field. A missing view, or one of the wrong type, fails with the quoted field
 * name. unbind sets all those fields back to null and works only once per binding; a second call
 * throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.ContentWithSpaceEditText;
import com.seldelin.hlga.widget.TimerLayout;
import com.lwjfork.code.CodeEditText;

public class BindWelfareCardActivity_ViewBinding implements Unbinder {
  private BindWelfareCardActivity target;

  /**
   * Must run on the UI thread after the layout is inflated, because each view listed here is
   * required.
   */
  @UiThread
  public BindWelfareCardActivity_ViewBinding(BindWelfareCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'llLeft'", RelativeLayout.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", ContentWithSpaceEditText.class);
    target.inputCodeView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'inputCodeView'", CodeEditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    // viewTel is typed as a plain View, so no type check applies to it.
    target.viewTel = Utils.findRequiredView(source, R.id.view_tel, "field 'viewTel'");
    target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    target.tvAllCard = Utils.findRequiredViewAsType(source, R.id.tv_all_card, "field 'tvAllCard'", TextView.class);
    target.llExtraInfo = Utils.findRequiredViewAsType(source, R.id.ll_extra_info, "field 'llExtraInfo'", LinearLayout.class);
    target.llInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'llInputInfo'", RecyclerView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tlLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'tlLayout'", TimerLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ContentWithSpaceEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
  }

  /**
   * Clearing target first makes a repeated unbind fail fast; the view fields are then set to null
   * so the activity holds no references to the old layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindWelfareCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.etCardNo = null;
    target.inputCodeView = null;
    target.btnCommit = null;
    target.ivDel = null;
    target.viewTel = null;
    target.llCamera = null;
    target.tvAllCard = null;
    target.llExtraInfo = null;
    target.llInputInfo = null;
    target.llShow = null;
    target.llPhone = null;
    target.tlLayout = null;
    target.etPhone = null;
    target.etCode = null;
    target.ivEye = null;
  }
}
