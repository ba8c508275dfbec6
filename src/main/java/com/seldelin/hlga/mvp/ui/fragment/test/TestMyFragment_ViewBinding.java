/*
 * Binds TestMyFragment's title bar by id with a required, type-checked lookup and clears it on
 * unbind. A second unbind throws IllegalStateException because the target is set to null first.
 */
package com.seldelin.hlga.mvp.ui.fragment.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class TestMyFragment_ViewBinding implements Unbinder {
  private TestMyFragment target;

  @UiThread
  public TestMyFragment_ViewBinding(TestMyFragment target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
  }
}
