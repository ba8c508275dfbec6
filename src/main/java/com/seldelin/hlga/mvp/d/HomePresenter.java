/*
 * Loads one page of home data by id and drives HomeView through a start, show and finish sequence.
 * onLoadStart is called before the request. Success calls showHomeData and then onLoadFinish.
 * Failure shows a toast and then onLoadFinish. The Disposable of each request is kept in
 * mCompositeSubscription.
 */
package com.seldelin.hlga.mvp.d;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.b.HomeView;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.HomeDataV2;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Loads a page of the older home screen by id (empty id: the default page).
 */
public class HomePresenter extends BasePresenter<HomeView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public HomePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadPage(String pageId) {
        if (getView() != null) {
            // The start call needs a view at call time, but the request is sent whether or not one
            // is attached.
            getView().onLoadStart();
        }
        // pageId goes into the parameter map unchanged.
        Requests.typed(apiService, 1197, Requests.map("pageId", pageId), HomeDataV2.class, new RequestCallback2<HomeDataV2>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(HomeDataV2 data) {
                // If the view left while the request ran, nothing is shown and onLoadFinish is
                // skipped too.
                if (getView() == null) {
                    return;
                }
                getView().showHomeData(data);
                // Finish comes after the data is shown, so while a view stays attached, each
                // onLoadStart is paired with exactly one onLoadFinish on either path.
                getView().onLoadFinish();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // The error text is shown as a toast before finish is signalled; the page data
                // already on the view is left as it was.
                ToastUtils.show(msg);
                getView().onLoadFinish();
            }
        });
    }
}
