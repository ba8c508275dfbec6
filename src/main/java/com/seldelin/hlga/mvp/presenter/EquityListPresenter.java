/*
 * Fetches one page of equity entries of a given type and package type from EquityListModel. It
 * hands the EquityList to the view twice, once for the list and once for the tab titles. Errors
 * are shown through showError.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.EquityListModel;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.EquityList;
import contract.EquityListView;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Equity (benefit) lists by type.
 */
public class EquityListPresenter extends BasePresenter<EquityListView, Void> implements BasePresenter2 {
    private final EquityListModel equityListModel;

    @Inject
    public EquityListPresenter(EquityListModel equityListModel) {
        this.equityListModel = equityListModel;
    }

    /**
     * page, pageSize, type and packageType are forwarded unchanged to the model, and no range
     * check is made here.
     */
    public void getEquityList(int page, int pageSize, int type, String packageType) {
        equityListModel.getEquityList(page, pageSize, type, packageType, new RequestCallback2<EquityList>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(EquityList data) {
                if (getView() == null) {
                    return;
                }
                getView().showEquityList(data);
                // Tab titles come from the same response, so they are refreshed on every page
                // load, not only the first.
                getView().updateTabTitles(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showError(msg);
            }
        });
    }
}
