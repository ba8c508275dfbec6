/*
 * Sends profile edits through UserProfileRepository: an image upload from a local path and a
 * nickname change. Each request registers its Disposable in the inherited mCompositeSubscription,
 * then reports to the attached UpdateUserInfoView through showUpdateSuccess or showUpdateError,
 * skipping the view when it has detached.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import contract.UpdateUserInfoView;

import app.mvp.interactor.UserProfileRepository;

import callback.RequestCallback2;

// 更新用户信息
public class UpdateUserInfoPresenter extends BasePresenter<UpdateUserInfoView, Void> implements BasePresenter2 {
    private final UserProfileRepository interactor;

    @Inject
    public UpdateUserInfoPresenter(UserProfileRepository interactor) {
        this.interactor = interactor;
    }

    // 更新图片
    public void netUpdateImg(String imagePath) {
        interactor.uploadImage(imagePath, new RequestCallback2<BaseBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (getView() == null) {
                    return;
                }
                // A delivered response can still be a rejection: errorCode 0 shows success, and
                // any other code, for example 1, shows the update error plus the server's error
                // text.
                if (baseBean.errorCode == 0) {
                    getView().showUpdateSuccess();
                } else {
                    getView().showUpdateError();
                    getView().showError(baseBean.error);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() == null) {
                    return;
                }
                // Transport failures only flag the update as failed; unlike the rejection path
                // above, no message is shown.
                getView().showUpdateError();
            }
        });
    }

    // 更改昵称
    public void netUpdateNiName(String niName) {
        interactor.updateNickname(niName, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) return;
                // Nickname replies are not inspected; any delivered reply counts as success.
                getView().showUpdateSuccess();
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showUpdateError();
            }
        });
    }
}
