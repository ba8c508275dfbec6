/*
 * Connects MyCardListActivity's eight view fields to views in a layout and later disconnects them.
 * The constructor looks each id up under the source view and casts it to the field's type. unbind
 * nulls the same eight fields and drops the target, so it can succeed only once per binding.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

public class MyCardListActivity_ViewBinding implements Unbinder {
  private MyCardListActivity target;

  @UiThread
  public MyCardListActivity_ViewBinding(MyCardListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", CustomRecyclerView.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", Button.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'layoutBottom'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to these views after
    // unbinding.
    target.rootLayout = null;
    target.titleBarView = null;
    target.etKey = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.btnBind = null;
    target.layoutBottom = null;
    target.checkBox = null;
  }
}
