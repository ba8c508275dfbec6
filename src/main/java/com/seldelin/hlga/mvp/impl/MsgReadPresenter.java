/*
 * Fetches the details of one message by id and hands them to the attached MsgReadView. The request
 * goes through Requests.typed with the injected ApiService, and the response is parsed as a
 * ReadOneBean. Its Disposable is stored in the inherited mCompositeSubscription before sending.
 * Each callback runs only while a view is attached.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.ReadOneBean;
import com.seldelin.hlga.mvp.view.MsgReadView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

public class MsgReadPresenter extends BasePresenter<MsgReadView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public MsgReadPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getMessageDetail(String id) {
        Requests.typed(apiService, 1164, Requests.map("id", id), ReadOneBean.class, new RequestCallback2<ReadOneBean>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(ReadOneBean data) {
                // A null view means no screen is attached, so the result is dropped instead of
                // dereferencing null.
                if (getView() == null) {
                    return;
                }
                getView().showContent(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // On failure only a toast with the message appears; the view receives no call.
                ToastUtils.show(msg);
            }
        });
    }
}
