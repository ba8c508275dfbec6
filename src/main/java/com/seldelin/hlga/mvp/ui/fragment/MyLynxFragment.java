/*
 * The Mine tab on the Lynx base fragment: newInstance attaches a path through withPath, "/mine" is
 * the fallback path, and injection uses the fragment component.
 */
package com.seldelin.hlga.mvp.ui.fragment;

/**
 * The "Mine" tab rendered by Lynx.
 */
public class MyLynxFragment extends LynxFragment {

    public static MyLynxFragment newInstance(String path) {
        return withPath(new MyLynxFragment(), path);
    }

    @Override
    protected String defaultPath() {
        return "/mine";
    }

    @Override
    public void initInjector() {
        fragmentComponent.injectMyLynxFragment(this);
    }
}
