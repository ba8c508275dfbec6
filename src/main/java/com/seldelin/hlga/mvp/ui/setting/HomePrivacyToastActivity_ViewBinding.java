/*
 * Links the layout's views to HomePrivacyToastActivity's fields and sends clicks on four views to
 * its onViewClick. The constructor finds each view by id, and Utils fails there if a required view
 * is missing or has the wrong type. It keeps the clicked views so unbind can detach their
 * listeners. unbind nulls the activity's fields and listeners, and it can succeed only once.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class HomePrivacyToastActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and a null value marks the bindings as
   * cleared.
   */
  private HomePrivacyToastActivity target;

  /**
   * The view is held only so unbind can remove its listener.
   */
  private View knowViewClick;

  private View scanModeClick;

  private View noAgreeViewClick;

  private View agreeViewClick;

  @UiThread
  public HomePrivacyToastActivity_ViewBinding(final HomePrivacyToastActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.know_view, "field 'knowView' and method 'onViewClick'");
    target.knowView = Utils.castView(view, R.id.know_view, "field 'knowView'", TextView.class);
    knowViewClick = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it accepted, so a
    // quick double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.scan_mode, "field 'tvScanMode' and method 'onViewClick'");
    target.tvScanMode = Utils.castView(view, R.id.scan_mode, "field 'tvScanMode'", TextView.class);
    scanModeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.btnLayout1 = Utils.findRequiredViewAsType(source, R.id.btn_layout1, "field 'btnLayout1'", LinearLayout.class);
    // Only a listener is attached here, because the activity has no field for the disagree and
    // agree buttons.
    view = Utils.findRequiredView(source, R.id.no_agree_view, "method 'onViewClick'");
    noAgreeViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_view, "method 'onViewClick'");
    agreeViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePrivacyToastActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
    target.knowView = null;
    target.tvScanMode = null;
    target.btnLayout=null;
    target.btnLayout1=null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which refer
    // to the activity.
    knowViewClick.setOnClickListener(null);
    knowViewClick = null;
    scanModeClick.setOnClickListener(null);
    scanModeClick = null;
    noAgreeViewClick.setOnClickListener(null);
    noAgreeViewClick = null;
    agreeViewClick.setOnClickListener(null);
    agreeViewClick = null;
  }
}
