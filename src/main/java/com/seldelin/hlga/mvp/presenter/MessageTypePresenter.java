/*
 * Fetches the list of message types through MessageInteractor and hands the result to a
 * MessageTypeView. The request's Disposable goes into the inherited mCompositeSubscription. The
 * list reaches the view only while a view is attached.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.MessageInteractor;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.MessageType;
import contract.MessageTypeView;
import io.reactivex.disposables.Disposable;
import callback.RequestCallback2;

import java.util.List;

import javax.inject.Inject;

public class MessageTypePresenter extends BasePresenter<MessageTypeView,Void> implements BasePresenter2 {
    private final MessageInteractor interactor;

    @Inject
    public MessageTypePresenter(MessageInteractor interactor) {
        this.interactor = interactor;
    }

    public void getMessageList(){
        interactor.getMessageTypes(new RequestCallback2<List<MessageType>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                // Adding the disposable to the shared composite lets it be disposed together with
                // the presenter's other pending requests.
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                getView();
            }

            @Override
            public void onSuccess(List<MessageType> data) {
                // The view can be detached before the reply arrives, and without this check
                // showMessageTypes would be called on null.
                if(getView() == null){
                    return;
                }
                getView().showMessageTypes(data);
            }
        });
    }
}
