/*
 * Wraps a DiscountDetailDialogFragment as a DiscountAdapter item listener and keeps the fragment
 * in a public final field.
 */
package com.seldelin.hlga.mvp.ui.store;

import com.seldelin.hlga.mvp.ui.adapter.DiscountAdapter;

public final class DiscountDetailListener implements DiscountAdapter.OnItemListener {

  public final DiscountDetailDialogFragment fragment;

  public DiscountDetailListener(DiscountDetailDialogFragment fragment) {
    this.fragment = fragment;
  }
}
