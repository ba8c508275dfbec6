package com.seldelin.hlga.mvp.impl;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.view.HomeView;
import javax.inject.Inject;

/**
 * Presenter of the older main screen's home list.
 */
public class HomePresenter extends BasePresenter<HomeView, Void> implements BasePresenter2 {
    @Inject
    public HomePresenter() {
    }
}
