/*
 * Requests the list of message types for HomeView's showMessageTypes, with an empty parameter map.
 * init and refresh send the same request. Errors are only logged, and only while a view is
 * attached.
 */
package com.seldelin.hlga.mvp.d;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.b.HomeView;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.MessageType;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;

/**
 * Message types with their unread counts for the badge of the older home page.
 */
public class MsgPresenter extends BasePresenter<HomeView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public MsgPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void init() {
        // List<MessageType> can't be written as a class literal, so an anonymous TypeToken
        // subclass captures the generic type and getType passes it on.
        Requests.typed(apiService, 1010, Requests.map(), new TypeToken<List<MessageType>>() {
        }.getType(), new RequestCallback2<List<MessageType>>() {
            @Override
            public void beforeRequest(Disposable d) {
                // Each request's Disposable goes into mCompositeSubscription, so repeated calls
                // add one entry each.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(List<MessageType> data) {
                // Without an attached view, the fetched list is dropped.
                if (getView() == null) {
                    return;
                }
                getView().showMessageTypes(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Logged under the tag "MsgPresenter"; the view is not told about the failure.
                android.util.Log.w("MsgPresenter", msg);
            }
        });
    }

    /**
     * refresh just calls init again, so every call sends a new request; nothing here cancels an
     * earlier one still in flight.
     */
    public void refresh() {
        init();
    }
}
