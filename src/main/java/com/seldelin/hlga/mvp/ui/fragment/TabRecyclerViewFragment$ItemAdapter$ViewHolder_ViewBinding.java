/*
 * Looks up the seventeen views of one product-or-banner row inside the shared item view, stores
 * them in the ItemAdapter holder's fields, and clears them again on unbind. The constructor runs
 * through ButterKnife.bind in the holder constructor, which finds this class by its name. unbind
 * is allowed once, because it drops the target before nulling the fields.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.R;
import com.view.text.view.TagTextView;
import com.zhpan.bannerview.BannerViewPager;

public class TabRecyclerViewFragment$ItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TabRecyclerViewFragment.ItemAdapter.ViewHolder target;

  @UiThread
  public TabRecyclerViewFragment$ItemAdapter$ViewHolder_ViewBinding(
      TabRecyclerViewFragment.ItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated view or the view has another
    // class. Both item_home_hot and item_home_hot_h go through this holder, so both must carry
    // every id below. Note that iv_pic is bound to id iv_icon.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TagTextView.class);
    target.tvFactPrice = Utils.findRequiredViewAsType(source, R.id.tv_fact_price, "field 'tvFactPrice'", TextView.class);
    // The id is spelled tv_orign_price and must match the layout exactly as written.
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_orign_price, "field 'tvOriginPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.ivTagVip = Utils.findRequiredViewAsType(source, R.id.iv_tag_vip, "field 'ivTagVip'", ImageView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view_coupon, "field 'labelsView'", LabelsView.class);
    target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
    target.ivAddCart = Utils.findRequiredViewAsType(source, R.id.iv_add_cart, "field 'ivAddCart'", ImageView.class);
    target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'tvPriceTag'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", RelativeLayout.class);
    target.tvRankTag = Utils.findRequiredViewAsType(source, R.id.tv_rank_tag, "field 'tvRankTag'", TextView.class);
    target.tvMiddleTags = Utils.findRequiredViewAsType(source, R.id.tv_middle_tags, "field 'tvMiddleTags'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDes'", TextView.class);
    target.ivMonthNew = Utils.findRequiredViewAsType(source, R.id.iv_month_new, "field 'ivMonthNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRecyclerViewFragment.ItemAdapter.ViewHolder target = this.target;
    // Reading and clearing the target before touching the fields makes a repeated unbind fail at
    // once instead of writing to an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.iv_pic = null;
    target.tv_title = null;
    target.tvFactPrice = null;
    target.tvOriginPrice = null;
    target.tvUnit = null;
    target.ivTagVip = null;
    target.tvSales = null;
    target.labelsView = null;
    target.ivLoadingIcon = null;
    target.ivAddCart = null;
    target.tvPriceTag = null;
    target.bannerView = null;
    target.llProduct = null;
    target.tvRankTag = null;
    target.tvMiddleTags = null;
    target.tvDes = null;
    target.ivMonthNew = null;
  }
}
