/*
 * Loads the VIP page decoration from DecorationVipModel and shows it on the ErrorView. A view that
 * is also a PayOrderView additionally receives onDecorationLoaded. Failures go to showError with
 * the request's message, and the Disposable is added to mCompositeSubscription before the request
 * starts.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.DecorationVipModel;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.decoration.DecorateVipResult;
import contract.ErrorView;
import contract.PayOrderView;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * The VIP page decoration (modules and colours set by the backend).
 */
public class DecorationVipPresenter extends BasePresenter<ErrorView, Void> implements BasePresenter2 {
    private final DecorationVipModel decorationVipModel;

    @Inject
    public DecorationVipPresenter(DecorationVipModel decorationVipModel) {
        this.decorationVipModel = decorationVipModel;
    }

    public void netGetDecorationModel() {
        decorationVipModel.loadVipDecoration(new RequestCallback2<DecorateVipResult>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(DecorateVipResult data) {
                // Both callbacks return early when getView() yields null, so a late response after
                // the view is gone does nothing.
                if (getView() == null) {
                    return;
                }
                getView().showDecorateResult(data);
                // The attached view's type decides the extra call: a PayOrderView gets both
                // methods, and any other ErrorView gets only showDecorateResult.
                if (getView() instanceof PayOrderView) ((PayOrderView) getView()).onDecorationLoaded(data);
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
