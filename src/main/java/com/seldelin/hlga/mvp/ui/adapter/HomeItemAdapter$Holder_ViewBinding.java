package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.ShapeImageView;

/**
 * ButterKnife loads this class by Holder's binary name plus "_ViewBinding", so renaming Holder
 * means renaming this class too.
 */
public class HomeItemAdapter$Holder_ViewBinding implements Unbinder {
  @UiThread
  public HomeItemAdapter$Holder_ViewBinding(HomeItemAdapter.Holder target, View source) {
    // Throws if an id is absent from the inflated layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ShapeImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
