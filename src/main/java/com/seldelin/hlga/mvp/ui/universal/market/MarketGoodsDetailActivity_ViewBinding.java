/*
 * Binds the views of MarketGoodsDetailActivity's layout into its fields and later releases them.
 * The constructor looks up each id in the source view with Utils.findRequiredViewAsType, which
 * throws if the view is missing or has another class, and stores the result on the target
 * activity. unbind() nulls those same fields. The stored target is the only shared state: the
 * constructor sets it, and unbind clears it, so bindings can be cleared only once.
 */
package com.seldelin.hlga.mvp.ui.universal.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.NoScrollViewPager;
import com.seldelin.hlga.widget.PagerSlidingTabStrip;

public class MarketGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value marks the bindings as already cleared.
   */
  private MarketGoodsDetailActivity target;

  @UiThread
  public MarketGoodsDetailActivity_ViewBinding(MarketGoodsDetailActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view has
    // the wrong type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // Typed as the project's NoScrollViewPager, so the layout must use that widget at vp_content
    // or binding fails.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGoodsDetailActivity target = this.target;
    // A second unbind() fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling each bound field releases the views, so the activity holds none of them once
    // unbound.
    target.llBack = null;
    target.pstsTabs = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.vpContent = null;
    target.ivCart = null;
    target.tvCount = null;
    target.rlCart = null;
    target.tvAddCart = null;
    target.tvBuyNow = null;
    target.rlBottom = null;
    target.rlContent = null;
  }
}
