/*
 * ButterKnife binding for the record screen. It assigns the pager and the two indicator views, and
 * routes clicks on ll_pick_up and ll_put to onViewClicked. onViewClicked tells the two apart by
 * view id. The debouncing listener ignores a second click that arrives before the current one is
 * handled. unbind clears the fields and removes both listeners.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class MyRecordActivity_ViewBinding implements Unbinder {
  private MyRecordActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View llPickUpView;
  private View llPutView;

  @UiThread
  public MyRecordActivity_ViewBinding(MyRecordActivity target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager2.class);
    target.viewPickUp = Utils.findRequiredView(source, R.id.view_pick_up, "field 'viewPickUp'");
    target.viewPut = Utils.findRequiredView(source, R.id.view_put, "field 'viewPut'");
    View view;
    // The quoted text names the bound method, so a missing id gives a clear failure message.
    view = Utils.findRequiredView(source, R.id.ll_pick_up, "method 'onViewClicked'");
    llPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_put, "method 'onViewClicked'");
    llPutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecordActivity target = this.target;
    // A repeated unbind is refused because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.viewPickUp = null;
    target.viewPut = null;

    // Removing the listeners drops the anonymous listeners, which still hold the activity through
    // target.
    llPickUpView.setOnClickListener(null);
    llPickUpView = null;
    llPutView.setOnClickListener(null);
    llPutView = null;
  }
}
