/*
 * Fetches the list of ManagerNoteBean items with no parameters and shows it through
 * ManagerNoteView. Errors become a toast. Both results are dropped once the view has gone.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.ManagerNoteBean;
import com.seldelin.hlga.mvp.view.ManagerNoteView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;

public class ManagerNotePresenter extends BasePresenter<ManagerNoteView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public ManagerNotePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getManagerNotes() {
        // A TypeToken subclass supplies the generic List<ManagerNoteBean> type, which a plain
        // class literal can't express.
        Requests.typed(apiService, 1160, Requests.map(), new TypeToken<List<ManagerNoteBean>>() {
        }.getType(), new RequestCallback2<List<ManagerNoteBean>>() {
            @Override
            public void beforeRequest(Disposable d) {
                // The Disposable is kept in mCompositeSubscription together with the presenter's
                // other requests.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(List<ManagerNoteBean> data) {
                // Returning here stops a late response from calling a view that is no longer
                // attached.
                if (getView() == null) {
                    return;
                }
                // The list is passed on as received; whether it is empty or null is left to the
                // view.
                getView().showManagerNotes(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Only a toast is shown on failure, and notes already on screen are left as they
                // are.
                ToastUtils.show(msg);
            }
        });
    }
}
