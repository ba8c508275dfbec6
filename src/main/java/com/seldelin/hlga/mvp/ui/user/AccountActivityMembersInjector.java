/*
 * Puts a UserInfoPresenter into AccountActivity. injectMembers takes one value from the stored
 * provider and passes it to the static injectPresenter, which writes the field.
 */
package com.seldelin.hlga.mvp.ui.user;

import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountActivityMembersInjector implements MembersInjector<AccountActivity> {
    /**
     * Stored once by the constructor and queried again on each injectMembers call, so each
     * injected activity gets whatever the provider returns at that moment.
     */
    private final Provider<UserInfoPresenter> userInfoPresenterProvider;

    public AccountActivityMembersInjector(Provider<UserInfoPresenter> userInfoPresenterProvider) {
        this.userInfoPresenterProvider = userInfoPresenterProvider;
    }

    @Override
    public void injectMembers(AccountActivity instance) {
        // Goes through the public static helper, so the same field write can also be done with a
        // presenter obtained some other way.
        injectPresenter(instance, userInfoPresenterProvider.get());
    }

    /**
     * Dagger writes the presenter straight into the field. AccountActivity.userInfoPresenter must stay
     * non-private and keep the name recorded in the signature string.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.AccountActivity.userInfoPresenter")
    public static void injectPresenter(AccountActivity instance, UserInfoPresenter presenter) {
        instance.userInfoPresenter = presenter;
    }
}
