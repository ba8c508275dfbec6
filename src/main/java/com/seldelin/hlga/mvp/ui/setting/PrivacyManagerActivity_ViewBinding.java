/*
 * Assigns PrivacyManagerActivity's seven view fields from the inflated layout by id, and unbind
 * sets them back to null.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class PrivacyManagerActivity_ViewBinding implements Unbinder {
  private PrivacyManagerActivity target;

  @UiThread
  public PrivacyManagerActivity_ViewBinding(PrivacyManagerActivity target, View source) {
    // target is kept so that unbind can clear the same activity's fields.
    this.target = target;

    target.rlPermission = Utils.findRequiredViewAsType(source, R.id.rl_permission, "field 'rlPermission'", RelativeLayout.class);
    target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.rlPrivacyMain = Utils.findRequiredViewAsType(source, R.id.rl_privacy_main, "field 'rlPrivacyMain'", RelativeLayout.class);
    target.rlRevokePrivacy = Utils.findRequiredViewAsType(source, R.id.rl_revoke_privacy, "field 'rlRevokePrivacy'", RelativeLayout.class);
    // viewReLine is bound as a plain View, so no type check applies to it; the other lookups fail
    // if the view is not the declared type.
    target.viewReLine = Utils.findRequiredView(source, R.id.view_re_line, "field 'viewReLine'");
    target.stRecommend = Utils.findRequiredViewAsType(source, R.id.st_recommend, "field 'stRecommend'", Switch.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PrivacyManagerActivity target = this.target;
    // Throws if unbind has already run, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPermission = null;
    target.rlPrivacy = null;
    target.rlRecommend = null;
    target.rlPrivacyMain = null;
    target.rlRevokePrivacy = null;
    target.viewReLine = null;
    target.stRecommend = null;
  }
}
