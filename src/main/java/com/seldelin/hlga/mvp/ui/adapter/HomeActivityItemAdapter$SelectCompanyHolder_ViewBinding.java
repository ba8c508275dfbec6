/*
 * Binds the five views of the home activity item holder by looking each one up by id in the row's
 * root view and casting it to the holder field's type. The constructor fills the holder's fields,
 * and unbind clears them along with the stored target, so the holder stops referencing its views.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class HomeActivityItemAdapter$SelectCompanyHolder_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null afterwards marks the binding as cleared.
   */
  private HomeActivityItemAdapter.SelectCompanyHolder target;

  @UiThread
  public HomeActivityItemAdapter$SelectCompanyHolder_ViewBinding(
      HomeActivityItemAdapter.SelectCompanyHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the inflated layout or the view there
    // has another type; the quoted field name appears in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvOrignPrice = Utils.findRequiredViewAsType(source, R.id.tv_orign_price, "field 'tvOrignPrice'", TextView.class);
    target.tvFactPrice = Utils.findRequiredViewAsType(source, R.id.tv_fact_price, "field 'tvFactPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityItemAdapter.SelectCompanyHolder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same set of five, so none keeps a view
    // alive.
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvOrignPrice = null;
    target.tvFactPrice = null;
    target.tvSales = null;
  }
}
