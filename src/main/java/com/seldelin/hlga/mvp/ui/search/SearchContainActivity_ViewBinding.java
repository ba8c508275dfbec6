/*
 * Connects a SearchContainActivity to its layout. The constructor finds eight views in source by
 * id, checks each against the field's type and stores it in the activity, and unbind nulls the
 * same eight fields. unbind works once; a second call throws because target has already been
 * cleared.
 */
package com.seldelin.hlga.mvp.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.R;

public class SearchContainActivity_ViewBinding implements Unbinder {
  private SearchContainActivity target;

  @UiThread
  public SearchContainActivity_ViewBinding(SearchContainActivity target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    // The search trigger is bound as a TextView here, so tv_search only needs to be some TextView,
    // unlike the Button the SearchActivity binding requires.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'labelsView'", LabelsView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'layoutLeft'", RelativeLayout.class);
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    // A missing or wrongly typed view at any of these lookups stops binding with an exception
    // naming the field.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that repeated unbind calls are caught by the check above.
    this.target = null;

    target.llTitle = null;
    target.etKey = null;
    target.tvSearch = null;
    target.labelsView = null;
    target.ivDel = null;
    target.layoutLeft = null;
    target.rlDel = null;
    target.tvCity = null;
  }
}
