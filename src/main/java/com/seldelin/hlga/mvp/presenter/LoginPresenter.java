/*
 * Drives login, verification-code, captcha, logout and password requests for a LoginView through
 * LoginInteractor. Each request passes a RequestCallback2 that adds its Disposable to the shared
 * mCompositeSubscription. For errorCode 0, the login handlers store the user through UserStore and
 * report it with loginMaidian before checking whether a view is still attached, so those side
 * effects happen even after the screen has gone. The short methods at the end are aliases that
 * forward to the net and get methods.
 */
package com.seldelin.hlga.mvp.presenter;

import android.util.Log;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.IPresenter;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.UserVip;
import com.seldelin.hlga.mvp.bean.event.ShowDialogEvent;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.json.JSONObject;

import contract.LoginView;

import app.mvp.interactor.LoginInteractor;

import callback.RequestCallback2;

import analytics.AnalyticsTracker;

public class LoginPresenter extends BasePresenter<LoginView, Void> implements IPresenter {
    private final LoginInteractor interactor;

    @Inject
    public LoginPresenter(LoginInteractor interactor) {
        this.interactor = interactor;
    }

    public void netLogin(String account, String pwd) {
        interactor.login(account, pwd, new RequestCallback2<BaseBean<User>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean<User> data) {
                // Code 0 and code 82217 both store the user and report the login. In this method
                // they also save the account under save_account and login type 1 under
                // save_login_type in ConfigStore, which netLoginByPwd and netLoginByOneKey never
                // do.
                switch (data.errorCode) {
                    case 0:
                        UserStore.saveUser(data.data);
                        ConfigStore.getInstance().putString("save_account", account);
                        ConfigStore.getInstance().putInt("save_login_type", 1);
                        loginMaidian(data);
                        // The view check comes after the user is stored and reported, so a login
                        // that finishes after the screen closed is still persisted.
                        if (getView() == null) return;
                        getView().onLoginSuccess();
                        break;
                    // This case ends without break, so control runs on into default and its second
                    // view check.
                    case 82217:
                        UserStore.saveUser(data.data);
                        ConfigStore.getInstance().putString("save_account", account);
                        ConfigStore.getInstance().putInt("save_login_type", 1);
                        loginMaidian(data);
                        if (getView() == null) return;
                        getView().onLoginSuccess();
                        // the error message is shown as well
                    default:
                        if (getView() == null) return;
                        getView().showError(data.error);
                        break;
                }

            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;

                // Any request failure shows the same fixed toast, without the error text, and only
                // while a view is attached.
                ToastUtils.show("登录失败");
            }
        });
    }

    /**
     * Password login through loginByPassword. It stores and reports the user like netLogin but
     * writes nothing to ConfigStore.
     */
    public void netLoginByPwd(String account, String pwd) {
        interactor.loginByPassword(account, pwd, new RequestCallback2<BaseBean<User>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean<User> data) {
                switch (data.errorCode) {
                    case 0:
                        UserStore.saveUser(data.data);
                        loginMaidian(data);
                        if (getView() == null) return;
                        getView().onLoginSuccess();
                        break;
                    // Unlike netLogin, this 82217 case ends with break, so no error is shown after
                    // the success callback.
                    case 82217:
                        UserStore.saveUser(data.data);
                        loginMaidian(data);
                        if (getView() == null) return;
                        getView().onLoginSuccess();
                        break;
                    case 82036:
                        // The ShowDialogEvent is posted on RxBus before the view check, so
                        // subscribers elsewhere get the server's message even with no view
                        // attached. showAccountLocked still needs a view.
                        RxBus.getDefault().post(new ShowDialogEvent(data.error));
                        if (getView() == null) return;
                        getView().showAccountLocked();
                        break;
                    default:
                        if (getView() == null) return;
                        getView().showError(data.error);
                        break;
                }

            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                ToastUtils.show("登录失败");

            }
        });
    }

    public void netLoginByOneKey(String token) {
        interactor.loginByOneKey(token, new RequestCallback2<BaseBean<User>>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean<User> data) {
                // Only code 0 is saved before the view check. For any other code, nothing happens
                // at all when no view is attached.
                if (data.errorCode == 0) {
                    UserStore.saveUser(data.data);
                    loginMaidian(data);
                    if (getView() == null) return;
                    getView().onLoginSuccess();
                } else if (getView() != null) {
                    // With a view present, 82217 stores and reports the user and calls
                    // onLoginSuccess. After that, every non-zero code, 82217 included, also
                    // reaches showError.
                    if (data.errorCode == 82217) {
                        UserStore.saveUser(data.data);
                        loginMaidian(data);
                        getView().onLoginSuccess();
                    }
                    getView().showError(data.error);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                // The failure text is logged under the error_login tag and also shown on the view.
                Log.e("error_login", error);
                getView().showError(error);
            }

        });
    }

    /**
     * 获取验证码
     */
    public void getLoginCode(String account, String country, int type, int systemType, String captcode, String codeid) {
        // Asks the server to send a login code. All six arguments go to requestLoginCode
        // unchanged; errorCode 0 maps to onLoginCodeSent, and any other code shows its error text.
        interactor.requestLoginCode(account, country, type, systemType, captcode, codeid, new RequestCallback2<BaseBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if (getView() == null) return;
                if (data.errorCode == 0) {
                    getView().onLoginCodeSent();
                } else {
                    getView().showError(data.error);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                Log.e("error", error);
                // A request failure is logged and toasted with the raw error text instead of being
                // sent to the view.
                ToastUtils.show(error);
            }
        });
    }

    public void netLoginOut(int userId) {
        // Only success is reported, through onLogoutSuccess, and the response body is not read.
        interactor.logout(userId, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) return;
                getView().onLogoutSuccess();
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
            }
        });
    }

    public void verifyLoginPassword(String pwd) {
        interactor.verifyPassword(pwd, new RequestCallback2<BaseBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if (getView() == null) return;
                if (data.errorCode == 0) {
                    // A correct password, errorCode 0, is reported through onLoginSuccess, the
                    // same callback the login methods use.
                    getView().onLoginSuccess();
                } else {
                    getView().showError(data.error);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }

    public void getLoginImageCode(int width, int height, String mobile) {
        interactor.queryLoginImageCode(width, height, mobile, new RequestCallback2<String>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() == null) return;
                // The string body from queryLoginImageCode goes to showLoginImage as is.
                getView().showLoginImage(data);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
            }
        });
    }

    public void modifyLoginPwd(String newPassword, String key) {
        interactor.modifyLoginPassword(newPassword, key, new RequestCallback2<BaseBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if (getView() == null) return;
                if (data.errorCode == 0) {
                    // A successful password change is also reported through onLoginSuccess.
                    getView().onLoginSuccess();
                } else {
                    getView().showError(data.error);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }

    // reports the logged-in user to analytics
    private void loginMaidian(BaseBean<User> data) {
        // Expects data.data to hold a user; it is called only on the 0 and 82217 paths.
        User user = data.data;
        UserVip vip = user.getUserVip();
        // VIP status is 1 only when a UserVip exists and its status is 1; a missing UserVip counts
        // as 0.
        boolean isVip = (vip != null && vip.getStatus() == 1);
        JSONObject obj = new JSONObject();
        AnalyticsTracker.setUserId(String.valueOf(user.getUserId()));
        // A company id of 0 is sent as an empty string, so 0 gives "" and 42 gives "42".
        AnalyticsTracker.setCompanyId(user.getCompanyId() == 0 ? "" : String.valueOf(user.getCompanyId()));
        AnalyticsTracker.setVipStatus(isVip ? 1 : 0);
        // The signup event is tracked with an empty JSONObject, since no properties are put into
        // obj.
        AnalyticsTracker.track("signup", obj);
    }

    /**
     * Alias for getLoginImageCode, with codeid passed in the mobile position.
     */
    public void getCaptcha(int width, int height, String codeid) {
        getLoginImageCode(width, height, codeid);
    }

    public void sendCode(String account, String country, int type, int systemType, String captcode, String codeid) {
        getLoginCode(account, country, type, systemType, captcode, codeid);
    }

    /**
     * Alias for netLogin. The code is sent as the pwd argument, so it goes through the same
     * errorCode handling and ConfigStore writes.
     */
    public void login(String account, String code) {
        netLogin(account, code);
    }

    /**
     * Alias for netLoginOut, which receives type as its userId.
     */
    public void logout(int type) {
        netLoginOut(type);
    }
}
