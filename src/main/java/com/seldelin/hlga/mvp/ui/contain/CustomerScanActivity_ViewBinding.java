/*
 * Assigns CustomerScanActivity's title bar, content frame and exit button from the given root by
 * id, and clears all three fields on unbind. Each lookup requires the view to exist with the
 * stated class, so the activity layout must contain all three ids. The constructor expects to run
 * on the UI thread.
 */
package com.seldelin.hlga.mvp.ui.contain;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class CustomerScanActivity_ViewBinding implements Unbinder {
  private CustomerScanActivity target;

  @UiThread
  public CustomerScanActivity_ViewBinding(CustomerScanActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.btnExistApp = Utils.findRequiredViewAsType(source, R.id.btn_exist_app, "field 'btnExistApp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerScanActivity target = this.target;
    // target doubles as a bound flag: once it is nulled, another unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.frameLayout = null;
    target.btnExistApp = null;
  }
}
