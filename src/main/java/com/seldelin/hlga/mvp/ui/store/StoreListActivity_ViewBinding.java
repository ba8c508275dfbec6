/*
 * Binds the eleven view fields of StoreListActivity by id from a source view, and unbind nulls all
 * of them and drops the activity reference. The two FilterTabView fields come from different ids,
 * fitertabview_location and ftb_filter, so swapping an id in the layout would quietly move which
 * tab bar each field drives.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.samluys.filtertab.FilterTabView;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target, View source) {
    // Stored so unbind clears the fields on the activity that was bound, not on some later
    // instance.
    this.target = target;

    target.locationTabView = Utils.findRequiredViewAsType(source, R.id.fitertabview_location, "field 'locationTabView'", FilterTabView.class);
    target.selectTabView = Utils.findRequiredViewAsType(source, R.id.ftb_filter, "field 'selectTabView'", FilterTabView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", AppCompatImageView.class);
    // Cast to the CustomRecyclerView widget, so the layout must declare that class at
    // recycler_view or binding fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    // The field is typed TextView but bound to et_key; an EditText in the layout still passes the
    // type check because it extends TextView.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'tvKey'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.llKeyword = Utils.findRequiredViewAsType(source, R.id.ll_key, "field 'llKeyword'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'layoutSearch'", RelativeLayout.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    // categoryRV is a second RecyclerView, separate from the main list at recycler_view.
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'categoryRV'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    // Guards against a double unbind, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the activity holds no views once
    // unbound.
    target.locationTabView = null;
    target.selectTabView = null;
    target.ivMap = null;
    target.recyclerView = null;
    target.tvKey = null;
    target.ivDel = null;
    target.llKeyword = null;
    target.layoutSearch = null;
    target.ivPay = null;
    target.categoryRV = null;
    target.ivIcon = null;
  }
}
