/*
 * Fetches one Adv for the page key "home" through Requests.typed and passes it to AdvView.showAdv.
 * Failures never reach the view. They are only written to the Android log, and only while a view
 * is attached.
 */
package com.seldelin.hlga.mvp.d;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.b.AdvView;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Adv;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * The home advert of the older home page; init starts loading, the view gets it once attached.
 */
public class AdvPresenter extends BasePresenter<AdvView, Void> implements BasePresenter2 {
    /**
     * Injected service that every request in this presenter goes through.
     */
    private final ApiService apiService;

    @Inject
    public AdvPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void init() {
        // The parameter map has the single entry page=home. Adv.class is the type the callback's
        // onSuccess receives.
        Requests.typed(apiService, 1196, Requests.map("page", "home"), Adv.class, new RequestCallback2<Adv>() {
            @Override
            public void beforeRequest(Disposable d) {
                // The request's Disposable is kept in mCompositeSubscription, which holds the
                // presenter's other requests too.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Adv data) {
                // The response can arrive after the view is gone; returning here avoids calling
                // showAdv on null.
                if (getView() == null) {
                    return;
                }
                getView().showAdv(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Logged under the tag "AdvPresenter"; with no view attached, the early return
                // drops the message unlogged.
                android.util.Log.w("AdvPresenter", msg);
            }
        });
    }
}
