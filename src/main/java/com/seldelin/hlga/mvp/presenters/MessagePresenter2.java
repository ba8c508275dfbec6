/*
 * Fetches the list of message types with request 1010 and an empty parameter map, then shows it in
 * the MessageTypeView. Failures only raise a toast.
 */
package com.seldelin.hlga.mvp.presenters;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.MessageType;
import com.seldelin.hlga.mvp.view.MessageTypeView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;

public class MessagePresenter2 extends BasePresenter<MessageTypeView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public MessagePresenter2(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadData() {
        // The anonymous TypeToken subclass keeps the full List<MessageType> type at runtime, which
        // a class literal would lose. This lets the reply be parsed element by element as
        // MessageType.
        Requests.typed(apiService, 1010, Requests.map(), new TypeToken<List<MessageType>>() {
        }.getType(), new RequestCallback2<List<MessageType>>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(List<MessageType> data) {
                // A view detached before the reply arrives is null, so the result is dropped
                // instead of being passed to it.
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
                ToastUtils.show(msg);
            }
        });
    }
}
