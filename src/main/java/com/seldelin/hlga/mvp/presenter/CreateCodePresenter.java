/*
 * Reloads the user through VerifyRepository and passes the result both to UserStore and to the
 * CreateCodeView, if one is attached. The request's Disposable goes into mCompositeSubscription
 * before the request runs.
 */
package com.seldelin.hlga.mvp.presenter;

import android.util.Log;

import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.model.VerifyRepository;
import com.seldelin.hlga.mvp.view.CreateCodeView;
import com.seldelin.hlga.util.UserStore;
import io.reactivex.disposables.Disposable;

/**
 * After a verification, reloads and stores the user so the pay code can be created for it.
 */
public class CreateCodePresenter extends BasePresenter<CreateCodeView, Void> implements BasePresenter2 {
    private final VerifyRepository repository;

    public CreateCodePresenter(VerifyRepository repository) {
        this.repository = repository;
    }

    public void createCode() {
        repository.loadUser(new RequestCallback2<User>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(User data) {
                // The user is saved before the view check, so UserStore is updated even when no
                // view is attached any more.
                UserStore.saveUser(data);
                if (getView() != null) {
                    getView().onUserLoaded(data);
                }
            }

            @Override
            public void onError(String msg) {
                // Failures are only logged under this tag and the view gets no callback, so a
                // screen must not wait for one.
                Log.w("CreateCodePresenter", msg);
            }
        });
    }
}
