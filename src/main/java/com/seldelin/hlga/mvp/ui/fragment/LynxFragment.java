/*
 * Hosts a Lynx page inside a fragment and hands the page work to a LynxPageController created in
 * initView. The controller receives the fragment's arguments, which always include a "path" entry,
 * and then loads the Lynx view into the fl_lynx_view container that getLynxContainer returns.
 * Event handlers are registered only while the fragment is visible, and are disposed on pause or
 * hide.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.lynx.LynxHostPage;
import app.lynx.LynxPageController;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;

/**
 * Tab page rendered by Lynx: loads the page path from the "path" argument, with the STLynxNative
 * events handled while the tab is visible.
 */
public class LynxFragment extends BaseFragment implements LynxHostPage {

    private FrameLayout flLynxView;
    private LynxPageController controller;

    public static LynxFragment newInstance(String path) {
        return withPath(new LynxFragment(), path);
    }

    /**
     * The method is generic so subclasses can reuse it and keep their own type; it replaces any
     * arguments already set.
     */
    static <T extends LynxFragment> T withPath(T fragment, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Serves both as the controller's default and as the path used when the arguments lack one;
     * subclasses override it to change both.
     */
    protected String defaultPath() {
        return "/home";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lynx;
    }

    @Override
    public void initView(View view) {
        flLynxView = view.findViewById(R.id.fl_lynx_view);
        controller = new LynxPageController(this, defaultPath());
        // Without arguments a new Bundle is used, so handleBundle always sees a path key.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        if (!args.containsKey("path")) {
            args.putString("path", defaultPath());
        }
        controller.handleBundle(args);
        controller.loadLynxView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment can still be resumed, so isHidden is checked to avoid registering
        // handlers for an invisible tab; onHiddenChanged registers them once the tab is shown.
        if (controller != null && !isHidden()) {
            controller.registerEventHandlers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (controller != null) {
            controller.disposeSubscriptions();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (controller == null) return;
        if (hidden) {
            controller.disposeSubscriptions();
        } else {
            controller.registerEventHandlers();
            controller.refreshUserInfoIfNeeded(false);
        }
    }

    @Override
    public void onDestroy() {
        // The controller is torn down before super.onDestroy, while the fragment is still in a
        // valid state.
        if (controller != null) {
            controller.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public FrameLayout getLynxContainer() {
        return flLynxView;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * The target class is ignored; only the intent decides what starts.
     */
    @Override
    public void navigateTo(Class<?> target, Intent intent) {
        startActivity(intent);
    }
}
