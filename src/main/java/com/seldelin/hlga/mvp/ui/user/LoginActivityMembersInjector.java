/*
 * Fills LoginActivity.loginPresenter. injectMembers obtains a LoginPresenter from the stored
 * provider and assigns it through the static injectLoginPresenter.
 */
package com.seldelin.hlga.mvp.ui.user;

import com.seldelin.hlga.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> loginPresenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // get() runs here, once per injectMembers call, rather than when the injector is
        // constructed.
        injectLoginPresenter(instance, loginPresenterProvider.get());
    }

    /**
     * The write is direct, so LoginActivity.loginPresenter must stay reachable from this package
     * under the exact name recorded in the signature string.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.LoginActivity.loginPresenter")
    public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
        instance.loginPresenter = loginPresenter;
    }
}
