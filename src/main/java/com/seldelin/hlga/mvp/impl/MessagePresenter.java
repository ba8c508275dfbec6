/*
 * Fetches the unread count for a message type and passes the same number to two view callbacks.
 * Errors become a toast. Nothing happens once the view has gone.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.view.MessageView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

public class MessagePresenter extends BasePresenter<MessageView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public MessagePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getUnreadCount(int type) {
        // The result type is a boxed Integer, so the value handed to the view is an object that
        // could be null.
        Requests.typed(apiService, 1163, Requests.map("type", type), Integer.class, new RequestCallback2<Integer>() {
            @Override
            public void beforeRequest(Disposable d) {
                // The Disposable goes into mCompositeSubscription like the presenter's other
                // requests.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Integer data) {
                // A count that arrives after the view is gone is discarded.
                if (getView() == null) {
                    return;
                }
                // onBadgeCount runs first and then onCount, both with the same value.
                getView().onBadgeCount(data);
                getView().onCount(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // On failure neither count callback runs, so the badge keeps its previous value.
                ToastUtils.show(msg);
            }
        });
    }
}
