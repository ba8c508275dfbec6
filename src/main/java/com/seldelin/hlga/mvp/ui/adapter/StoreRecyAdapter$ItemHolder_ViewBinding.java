/*
 * Binds each view field of a StoreRecyAdapter.ItemHolder to the matching child of an inflated shop
 * row, and clears those fields again on unbind. The constructor looks up every resource id under
 * the source view and casts the result to the field's declared type. A missing id or a wrong view
 * type stops the binding with an error that uses the quoted field name. unbind first detaches the
 * stored holder and then nulls each field, so the object can be unbound only once.
 */
package com.seldelin.hlga.mvp.ui.adapter;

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
import com.seldelin.hlga.widget.MyTextView;

public class StoreRecyAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are assigned here; it stays set until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private StoreRecyAdapter.ItemHolder target;

  @UiThread
  public StoreRecyAdapter$ItemHolder_ViewBinding(StoreRecyAdapter.ItemHolder target, View source) {
    this.target = target;

    // The description string is only used in the error raised when shop_name is absent from the
    // row or is not a TextView.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    // The field called recyclerView receives the LabelsView with id labels_view, not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'recyclerView'", LabelsView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'tvShopType'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.shop_distance, "field 'tvShopDistance'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'ivShop'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", MyTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.labelsViewCoupon = Utils.findRequiredViewAsType(source, R.id.labels_view_coupon, "field 'labelsViewCoupon'", LabelsView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvTagCard = Utils.findRequiredViewAsType(source, R.id.tv_tag_card, "field 'tvTagCard'", TextView.class);
    target.tvTagGroup = Utils.findRequiredViewAsType(source, R.id.tv_tag_group, "field 'tvTagGroup'", TextView.class);
    target.tvTagCode = Utils.findRequiredViewAsType(source, R.id.tv_tag_code, "field 'tvTagCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRecyAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.recyclerView = null;
    target.tvShopType = null;
    target.tvShopAddress = null;
    target.tvShopDistance = null;
    target.ivShop = null;
    target.ivLogo = null;
    target.rlHint = null;
    target.tvHint = null;
    target.ivArrow = null;
    target.labelsViewCoupon = null;
    target.ivCode = null;
    target.tvTagCard = null;
    target.tvTagGroup = null;
    target.tvTagCode = null;
  }
}
