package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.HomeDataV3Repository;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import contract.HomeView2;
import javax.inject.Inject;

/**
 * Presenter of the V3 home data; screens reach the repository through it.
 */
public class HomePresenterV1 extends BasePresenter<HomeView2, Void> implements BasePresenter2 {
    final HomeDataV3Repository interactor;

    @Inject
    public HomePresenterV1(HomeDataV3Repository interactor) {
        this.interactor = interactor;
    }
}
