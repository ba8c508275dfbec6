/*
 * Connects RecordFragment's eight view fields to the views with matching ids under a root view,
 * and clears them again on unbind.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.CustomRecyclerView;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing; the typed lookups also throw if the view is not of
    // the class named.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyView'", CustomRecyclerView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", AmountUnitView.class);
    target.tvLost = Utils.findRequiredViewAsType(source, R.id.tv_lost, "field 'tvLost'", AmountUnitView.class);
    // The divider is fetched as a plain View, so any view class is accepted for this id.
    target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
    target.tvGetHint = Utils.findRequiredViewAsType(source, R.id.tv_get_hint, "field 'tvGetHint'", TextView.class);
    target.tvLostHint = Utils.findRequiredViewAsType(source, R.id.tv_lost_hint, "field 'tvLostHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind throws. After the first, the fragment's view fields are null, so its
    // callbacks must not touch these views any more.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyView = null;
    target.tvYear = null;
    target.llDetail = null;
    target.tvGet = null;
    target.tvLost = null;
    target.lineView = null;
    target.tvGetHint = null;
    target.tvLostHint = null;
  }
}
