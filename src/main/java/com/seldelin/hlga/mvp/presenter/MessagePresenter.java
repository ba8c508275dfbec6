/*
 * Fetches message lists through MessageInteractor for a MessageView, and also serves the older
 * message centre through handleMessages. Each request adds its Disposable to the shared
 * mCompositeSubscription before running. The getMessages overloads only forward to
 * getHotMessageList, one of them parsing the type from text first. handleMessages delivers its
 * result only to a view that implements the older com.seldelin.hlga.mvp.view.MessageView.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.util.ToastUtils;
import java.util.List;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.IPresenter;
import com.seldelin.hlga.mvp.bean.Msg;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import contract.MessageView;

import app.mvp.interactor.MessageInteractor;

import callback.RequestCallback2;

public class MessagePresenter extends BasePresenter<MessageView, Void> implements IPresenter {
    private final MessageInteractor interactor;

    @Inject
    public MessagePresenter(MessageInteractor interactor) {
        this.interactor = interactor;
    }

    public void getHotMessageList(int type, int page, int pageSize) {
        interactor.queryHotMessages(type, page, pageSize, new RequestCallback2<Msg>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(Msg data) {
                if (getView() == null) return;
                // Only the list inside the Msg reaches the view, via getList.
                getView().showHotMessages(data.getList());
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void getMessages(int type, int page, int pageSize) {
        getHotMessageList(type, page, pageSize);
    }

    public void getMessages(String type, int page, int pageSize) {
        // Integer.parseInt turns "3" into 3, but text such as "abc" throws NumberFormatException
        // here, before any request is made.
        getHotMessageList(Integer.parseInt(type), page, pageSize);
    }

    /**
     * Marks messages read (action 1) or deletes them (2) for the older message centre, which
     * implements the older MessageView and gets the refreshed list back.
     */
    public void handleMessages(int userId, int action, List<Integer> ids) {
        interactor.handleMessages(userId, action, ids, new RequestCallback2<Msg>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(Msg data) {
                // The instanceof test also covers a null view. The refreshed Msg is therefore
                // dropped both when no view is attached and when the view implements only the
                // contract MessageView.
                Object view = getView();
                if (view instanceof com.seldelin.hlga.mvp.view.MessageView) {
                    ((com.seldelin.hlga.mvp.view.MessageView) view).onMsgEvent(data);
                }
            }

            @Override
            public void onError(String msg) {
                // The toast is shown without a view check, so it appears even when no view is
                // attached.
                ToastUtils.show(msg);
            }
        });
    }
}
