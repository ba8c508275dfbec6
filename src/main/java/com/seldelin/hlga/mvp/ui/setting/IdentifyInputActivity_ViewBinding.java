/*
 * Binds the form's views by id into the activity's fields and wires its click handling. The
 * constructor looks up each required view and casts it to the field's type. For btn_ok and both
 * checkbox images it installs a debouncing listener that forwards to onViewClicked, and keeps
 * those three views so unbind can detach their listeners. unbind nulls every bound field and may
 * run only once; a second call throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class IdentifyInputActivity_ViewBinding implements Unbinder {
  private IdentifyInputActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own field is cleared
   * separately.
   */
  private View btnOkView;

  private View imgSelect1View;

  private View imgSelect2View;

  @UiThread
  public IdentifyInputActivity_ViewBinding(final IdentifyInputActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has a different type, the lookup throws an
    // exception naming the field, so the layout must contain every id used here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    target.etPersonId = Utils.findRequiredViewAsType(source, R.id.et_person_id, "field 'etPersonId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap on btn_ok does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select1, "field 'imgSelect1' and method 'onViewClicked'");
    target.imgSelect1 = Utils.castView(view, R.id.img_select1, "field 'imgSelect1'", ImageView.class);
    imgSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProtocol1 = Utils.findRequiredViewAsType(source, R.id.tv_s_1, "field 'tvProtocol1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_select2, "field 'imgSelect2' and method 'onViewClicked'");
    target.imgSelect2 = Utils.castView(view, R.id.img_select2, "field 'imgSelect2'", ImageView.class);
    imgSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProtocol2 = Utils.findRequiredViewAsType(source, R.id.tv_s_2, "field 'tvProtocol2'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // vLine is bound as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyInputActivity target = this.target;
    // target is cleared first, so a repeated call fails here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPersonalName = null;
    target.etPersonId = null;
    target.btnOk = null;
    target.imgSelect1 = null;
    target.tvProtocol1 = null;
    target.imgSelect2 = null;
    target.tvProtocol2 = null;
    target.llPhone = null;
    target.etPhone = null;
    target.vLine = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    imgSelect1View.setOnClickListener(null);
    imgSelect1View = null;
    imgSelect2View.setOnClickListener(null);
    imgSelect2View = null;
  }
}
