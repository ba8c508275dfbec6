/*
 * Connects one product row holder to the six views of its inflated row layout and later releases
 * them. The constructor looks each view up by id in the given root and stores it in the holder's
 * field. unbind clears those fields and may run only once per binding.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class BottomRecyclerViewFragment$ItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomRecyclerViewFragment.ItemAdapter.ViewHolder target;

  @UiThread
  public BottomRecyclerViewFragment$ItemAdapter$ViewHolder_ViewBinding(BottomRecyclerViewFragment.ItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the layout or the view has another type. The holder field iv_pic is filled from the
    // view with id iv_icon.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvFactPrice = Utils.findRequiredViewAsType(source, R.id.tv_fact_price, "field 'tvFactPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_orign_price, "field 'tvOriginPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivTagVip = Utils.findRequiredViewAsType(source, R.id.iv_tag_vip, "field 'ivTagVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomRecyclerViewFragment.ItemAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of clearing again, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.tv_title = null;
    target.tvFactPrice = null;
    target.tvOriginPrice = null;
    target.tvSales = null;
    target.ivTagVip = null;
  }
}
