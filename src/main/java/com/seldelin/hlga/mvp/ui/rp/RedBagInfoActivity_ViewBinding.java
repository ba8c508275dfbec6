/*
 * ButterKnife binding for RedBagInfoActivity. The constructor resolves seven views from the source
 * view by id and casts each to its field's type, and unbind nulls those fields so the activity
 * stops holding them. Every lookup is required, so each field and id pair must exist in the
 * inflated layout.
 */
package com.seldelin.hlga.mvp.ui.rp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;

public class RedBagInfoActivity_ViewBinding implements Unbinder {
  private RedBagInfoActivity target;

  @UiThread
  public RedBagInfoActivity_ViewBinding(RedBagInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field name in the message.
    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'customRecyclerView'", CustomRecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvLockAmount = Utils.findRequiredViewAsType(source, R.id.tv_lock_amount, "field 'tvLockAmount'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagInfoActivity target = this.target;
    // Unbinding twice is an error: target is cleared before the fields are, so the second call
    // finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customRecyclerView = null;
    target.tvAmount = null;
    target.tvRecord = null;
    target.viewPage = null;
    target.tabLayout = null;
    target.tvLockAmount = null;
    target.llQuestion = null;
  }
}
