package com.seldelin.hlga.mvp.model;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.util.UserStore;

/**
 * Reloads the signed-in user (cmd 105) after a verification so the new state is stored.
 */
public class VerifyRepository {
    private final ApiService apiService;

    public VerifyRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadUser(RequestCallback2<User> callback) {
        Requests.typed(apiService, 105, Requests.map("companyId", UserStore.getCompanyId()), User.class, callback);
    }
}
