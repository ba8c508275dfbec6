/*
 * Handles login presenter results for one-key login. Toasts are passed to the toast helper, and
 * most other view hooks do nothing. loadUserInfo starts a user-info request whose view is a
 * UserInfoCallback wrapping this object, so the next step can still reach the helper and its
 * activity.
 */
package com.seldelin.hlga.mvp.ui.user;

import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.util.ToastUtils;

import app.mvp.interactor.UserRepository;
import app.net.ApiClient;

import contract.LoginView;

/**
 * 登录接口回调
 */
class OneKeyLoginCallback implements LoginView {

    /**
     * Kept so that UserInfoCallback can reach the host activity and close the auth page through
     * this helper.
     */
    final OneKeyLoginHelper helper;
    OneKeyLoginCallback(OneKeyLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void showCaptchaImage(String image) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void loadUserInfo() {
        // 获取用户信息
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(new UserRepository(ApiClient.getInstance().getApi()));
        userInfoPresenter.attachView(new UserInfoCallback(this));
        userInfoPresenter.netUserInfo();
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(toast);
    }

    @Override
    public void onLoginCanceled() {

    }

    @Override
    public void onCodeSent() {

    }
}
