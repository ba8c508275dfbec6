/*
 * Binds SettingActivity's layout. The two row fields and the switch field are looked up and cast,
 * and five action views get a debouncing listener that forwards to onViewClicked. Views that only
 * carry a listener are stored here so unbind can detach them, and unbind throws if it is called a
 * second time.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private SettingActivity target;

  private View tvPManagerView;
  private View tvModifyLoginPwdView;
  private View tvChangeLeaderPwView;
  private View tvLostLeaderPwView;
  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the layout lacks the id or
    // the view has a different type; the pushSwitch view must be the custom SwitchButton.
    target.llLeader = Utils.findRequiredViewAsType(source,
        R.id.ll_leader, "field 'llLeader'", LinearLayout.class);
    target.llPManager = Utils.findRequiredViewAsType(source,
          R.id.ll_p_manager, "field 'llPManager'", LinearLayout.class);
    target.mPushSwitcher = Utils.findRequiredViewAsType(source, R.id.pushSwitch, "field "
            + "'mPushSwitcher'", SwitchButton.class);
    View view;
    // These five views have no field on the activity; only the stored reference and the listener
    // tie them to it.
    view = Utils.findRequiredView(source,
        R.id.tv_p_manager, "method 'onViewClicked'");
    tvPManagerView = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id, so an id
    // added here also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_modify_login_pwd, "method 'onViewClicked'");
    tvModifyLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_change_leader_pw, "method 'onViewClicked'");
    tvChangeLeaderPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_lost_leader_pw, "method 'onViewClicked'");
    tvLostLeaderPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind fails
    // fast instead of clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeader = null;
    target.llPManager = null;
    target.mPushSwitcher = null;

    // Detaching each listener drops the anonymous class that captures the activity.
    tvPManagerView.setOnClickListener(null);
    tvPManagerView = null;
    tvModifyLoginPwdView.setOnClickListener(null);
    tvModifyLoginPwdView = null;
    tvChangeLeaderPwView.setOnClickListener(null);
    tvChangeLeaderPwView = null;
    tvLostLeaderPwView.setOnClickListener(null);
    tvLostLeaderPwView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
