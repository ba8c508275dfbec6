/*
 * Binds CommonSettingActivity's tvClear and stRecommend to the views with ids tv_clear_cache and
 * st_recommend, failing if either view is missing. unbind clears both fields and throws if called
 * a second time.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class CommonSettingActivity_ViewBinding implements Unbinder {
  private CommonSettingActivity target;

  @UiThread
  public CommonSettingActivity_ViewBinding(CommonSettingActivity target, View source) {
    this.target = target;

    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClear'", TextView.class);
    target.stRecommend = Utils.findRequiredViewAsType(source, R.id.st_recommend, "field 'stRecommend'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so the binding stops referencing the activity before the fields are
    // cleared.
    this.target = null;

    target.tvClear = null;
    target.stRecommend = null;
  }
}
