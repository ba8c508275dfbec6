/*
 * Loads and edits the user's profile. netUserInfo starts two requests through the injected
 * UserRepository: the user record, which is saved in UserStore before the view is told, and a
 * recharge flag, which is stored in UserStore without involving the view. Avatar upload and
 * nickname change instead use a UserProfileRepository built on each call. They report back only
 * when the attached view also implements UserView. Every request's Disposable is added to
 * mCompositeSubscription.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.UserProfileRepository;
import app.net.ApiClient;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.view.UserView;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.ShowRecharge;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.util.UserStore;

import javax.inject.Inject;

import contract.UserInfoView;

import app.mvp.interactor.UserRepository;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends BasePresenter<UserInfoView, Void> implements BasePresenter2 {

    private final UserRepository interactor;

    @Inject
    public UserInfoPresenter(UserRepository interactor) {
        this.interactor = interactor;
    }


    /**
     * The second request does not wait for the first, and nothing here orders their callbacks
     * relative to each other.
     */
    public void netUserInfo() {
        interactor.queryUserInfo(new callback.RequestCallback2<User>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // On failure the view gets the message text first and then onLoadFailed.
                getView().showMessage(msg);
                getView().onLoadFailed();
            }

            @Override
            public void onSuccess(User user) {
                // The user is saved before the view check, so UserStore is updated even when no
                // view is attached any more.
                UserStore.saveUser(user);

                if (getView() == null) {
                    return;
                }
                getView().onUserInfo(user);
            }
        });
        // This request's outcome never reaches the view; only UserStore sees it.
        interactor.queryShowRecharge(new callback.RequestCallback2<ShowRecharge>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(ShowRecharge data) {
                // Only the recharge state is kept. A failed request calls nothing, so any value
                // stored earlier stays in UserStore.
                UserStore.saveShowRecharge(data.getRechargeState());
            }
        });
    }

    /**
     * Avatar upload (Base64 image) of the older profile screen, which implements UserView and
     * reloads the user afterwards.
     */
    public void uploadAvatar(String base64Image) {
        profileRepository().uploadImage(base64Image, new RequestCallback2<BaseBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean data) {
                // getView() is declared as UserInfoView, so the instanceof test is needed before
                // UserView methods can be called. A view that is not also a UserView gets no
                // callback, and a null view fails the test as well.
                Object view = getView();
                if (view instanceof UserView) {
                    // Only errorCode 0 counts as success. Any other code, for example 1, is
                    // reported through onLoadFailed, just like a transport error.
                    if (data.errorCode == 0) {
                        ((UserView) view).refreshUserInfo();
                    } else {
                        ((UserView) view).onLoadFailed();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Object view = getView();
                if (view instanceof UserView) {
                    ((UserView) view).onLoadFailed();
                }
            }
        });
    }

    /** Nickname change of the older profile screens (UserView). */
    public void updateNickName(String nickName) {
        profileRepository().updateNickname(nickName, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                // The payload is not inspected, so any successful response counts. Unlike
                // uploadAvatar, there is no errorCode check here.
                Object view = getView();
                if (view instanceof UserView) {
                    ((UserView) view).onSaveSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                Object view = getView();
                if (view instanceof UserView) {
                    ((UserView) view).onSaveFailure();
                }
            }
        });
    }

    private UserProfileRepository profileRepository() {
        // This does not use the injected interactor. It reads the ApiService from the ApiClient
        // singleton at call time and wraps it in a new UserProfileRepository.
        return new UserProfileRepository(ApiClient.getInstance().getApiService());
    }
}
