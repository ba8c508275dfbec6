package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.SwitchButton;

/**
 * Binds SettingActivity's three fields and sends clicks on five text rows to onViewClicked, whose
 * switch must cover every id registered here.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // Each lookup throws if the layout lacks the id, so ll_leader, ll_p_manager and pushSwitch
    // must exist in the settings layout.
    target.llLeader = Utils.findRequiredViewAsType(source,
        R.id.ll_leader, "field 'llLeader'", LinearLayout.class);
    target.llPManager = Utils.findRequiredViewAsType(source,
          R.id.ll_p_manager, "field 'llPManager'", LinearLayout.class);
    target.mPushSwitcher = Utils.findRequiredViewAsType(source, R.id.pushSwitch, "field "
            + "'mPushSwitcher'", SwitchButton.class);
    View view;
    view = Utils.findRequiredView(source,
        R.id.tv_p_manager, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_modify_login_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_change_leader_pw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_lost_leader_pw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_logout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nothing is released on unbind; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
