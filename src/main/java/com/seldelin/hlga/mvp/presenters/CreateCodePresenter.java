/*
 * Loads the user record for the company id held in UserStore with request 105, stores it back in
 * UserStore and shows it in the CreateCodeView. The progress indicator is hidden on both outcomes.
 */
package com.seldelin.hlga.mvp.presenters;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.view.CreateCodeView;
import com.seldelin.hlga.util.UserStore;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

public class CreateCodePresenter extends BasePresenter<CreateCodeView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public CreateCodePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadData() {
        Requests.typed(apiService, 105, Requests.map("companyId", UserStore.getCompanyId()), User.class, new RequestCallback2<User>() {
            @Override
            public void beforeRequest(Disposable d) {
                // The Disposable joins the presenter's shared mCompositeSubscription.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(User data) {
                if (getView() == null) {
                    return;
                }
                // The record is saved before the view is updated, but only while a view is
                // attached, because the null check above returns first.
                UserStore.saveUser(data);
                getView().hideProgress();
                getView().showUser(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Failure only hides the progress indicator; no message is shown and UserStore is
                // left unchanged.
                getView().hideProgress();
            }
        });
    }
}
