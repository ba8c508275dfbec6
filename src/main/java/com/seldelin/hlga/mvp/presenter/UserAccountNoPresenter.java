/*
 * Fetches a user's account-number details through the injected UserAccountRepository and hands
 * them to an AccountNoView. Before the request runs, its Disposable is added to
 * mCompositeSubscription from BasePresenter. Each callback first checks that a view is still
 * attached.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.QueryUserAccount;
import com.seldelin.hlga.mvp.bean.UserAccountNo;

import javax.inject.Inject;

import callback.RequestCallback2;

import contract.AccountNoView;

import app.mvp.interactor.UserAccountRepository;

import io.reactivex.disposables.Disposable;

public class UserAccountNoPresenter extends BasePresenter<AccountNoView,Void> implements BasePresenter2 {

    private final UserAccountRepository interactor;

    @Inject
    public UserAccountNoPresenter(UserAccountRepository interactor) {
        this.interactor = interactor;
    }

    /**
     * Only success reaches the view, through onAccountNoInfo. On error the view is never called,
     * even when one is attached, so it gets neither a message nor a failure signal.
     */
    public void netAccountNoInfo(QueryUserAccount queryUserAccount) {
        interactor.queryUserAccount(queryUserAccount,new RequestCallback2<UserAccountNo>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                // This keeps the request in mCompositeSubscription with the presenter's other
                // requests.
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
            }

            @Override
            public void onSuccess(UserAccountNo data) {
                if(getView() == null){
                    return;
                }
                getView().onAccountNoInfo(data);
            }
        });
    }
}
