/*
 * Binds the single shop_iv ImageView of a StoreRecyLogoAdapter.ItemHolder from its row view.
 * unbind nulls that field after detaching the holder, and a second call throws.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class StoreRecyLogoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private StoreRecyLogoAdapter.ItemHolder target;

  @UiThread
  public StoreRecyLogoAdapter$ItemHolder_ViewBinding(StoreRecyLogoAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.ivShop = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'ivShop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRecyLogoAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop = null;
  }
}
