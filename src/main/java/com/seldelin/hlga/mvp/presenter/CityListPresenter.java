/*
 * Loads the full city list through the injected CityListInteractor2 and passes it to
 * onCityListLoaded, or toasts the error message. The CityBean list goes to the view exactly as
 * delivered; no sorting or grouping happens in this class. The request Disposable joins
 * mCompositeSubscription, and callbacks are dropped once the view is gone.
 */
package com.seldelin.hlga.mvp.presenter;

import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.CityBean;
import contract.CityListView;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;
import model.CityListInteractor2;

/**
 * The city list grouped by initial.
 */
public class CityListPresenter extends BasePresenter<CityListView, Void> implements BasePresenter2 {
    private final CityListInteractor2 interactor;

    @Inject
    public CityListPresenter(CityListInteractor2 interactor) {
        this.interactor = interactor;
    }

    public void getCityList() {
        interactor.getCityList(new RequestCallback2<List<CityBean>>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(List<CityBean> data) {
                if (getView() == null) {
                    return;
                }
                getView().onCityListLoaded(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                com.seldelin.hlga.util.ToastUtils.show(msg);
            }
        });
    }
}
