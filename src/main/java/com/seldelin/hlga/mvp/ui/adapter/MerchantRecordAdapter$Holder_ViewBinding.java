/*
 * Binds the avatar, name, amount and time views of a record row holder by id and casts each to its
 * field's type. The constructor fills the fields, and unbind nulls them and the stored target.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CircleImageView;

public class MerchantRecordAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  private MerchantRecordAdapter.Holder target;

  @UiThread
  public MerchantRecordAdapter$Holder_ViewBinding(MerchantRecordAdapter.Holder target,
      View source) {
    this.target = target;

    // The avatar view must be a CircleImageView in the layout, or the lookup throws.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantRecordAdapter.Holder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvTime = null;
  }
}
