/*
 * Asks the server for version information and shows it through AboutUsView.showVersion, or toasts
 * the error message. The single parameter, clientType, is fixed at 1 for every call. The request
 * Disposable is kept in mCompositeSubscription, and both callbacks do nothing once no view is
 * attached.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Version;
import com.seldelin.hlga.mvp.view.AboutUsView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

public class AboutUsPresenter extends BasePresenter<AboutUsView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public AboutUsPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void checkVersion() {
        // clientType is hard-coded, so callers cannot request version data for another client type
        // through this method.
        Requests.typed(apiService, 1070, Requests.map("clientType", 1), Version.class, new RequestCallback2<Version>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Version data) {
                if (getView() == null) {
                    return;
                }
                getView().showVersion(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
            }
        });
    }
}
