package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.view.PayResultView;
import javax.inject.Inject;

/**
 * Presenter of the pay-result screen of a scanned code.
 */
public class ScanPresenter extends BasePresenter<PayResultView, Void> implements BasePresenter2 {
    @Inject
    public ScanPresenter() {
    }
}
