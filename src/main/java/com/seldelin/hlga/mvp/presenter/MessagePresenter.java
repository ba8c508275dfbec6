package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.IPresenter;
import com.seldelin.hlga.mvp.bean.Msg;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import contract.MessageView;

import app.mvp.interactor.MessageInteractor;

import net.RequestCallback;

/**
 * Hot message lists for a MessageView.
 */
public class MessagePresenter extends BasePresenter<MessageView, Void> implements IPresenter {
    private final MessageInteractor interactor;

    @Inject
    public MessagePresenter(MessageInteractor interactor) {
        this.interactor = interactor;
    }

    public void getHotMessageList(int type, int page, int pageSize) {
        // type, page and pageSize pass straight through. Only data.getList() reaches the view, and
        // errors are not shown.
        interactor.queryHotMessages(type, page, pageSize, new RequestCallback<Msg>() {
            @Override
            public void beforeRequest(Disposable disposable) {

            }

            @Override
            public void onSuccess(Msg data) {
                // The result is dropped if the view has detached.
                if (getView() == null) return;
                getView().showHotMessages(data.getList());
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
