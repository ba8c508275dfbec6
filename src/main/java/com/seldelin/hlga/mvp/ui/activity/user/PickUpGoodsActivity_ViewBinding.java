/*
 * ButterKnife binding for the pick-up screen. It assigns the amount text, the list and the no-data
 * layout by id. It sends clicks on ll_left, ll_binding and ll_info to onViewClicked through
 * debouncing listeners, which ignore a second click until the current one is handled. Each
 * clickable view is kept in a field so that unbind can remove its listener. A second unbind fails.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class PickUpGoodsActivity_ViewBinding implements Unbinder {
  private PickUpGoodsActivity target;

  /**
   * These exist only so that unbind can detach each click listener.
   */
  private View llLeftView;
  private View llBindingView;
  private View llInfoView;

  @UiThread
  public PickUpGoodsActivity_ViewBinding(PickUpGoodsActivity target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    View view;
    // All three clickable views share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_binding, "method 'onViewClicked'");
    llBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpGoodsActivity target = this.target;
    // target is null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.recyView = null;
    target.llNoData = null;

    // Removing the listeners drops the anonymous listeners, which still hold the activity through
    // target.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llBindingView.setOnClickListener(null);
    llBindingView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
  }
}
