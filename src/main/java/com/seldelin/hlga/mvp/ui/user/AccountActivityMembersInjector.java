package com.seldelin.hlga.mvp.ui.user;

import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountActivityMembersInjector implements MembersInjector<AccountActivity> {

    public AccountActivityMembersInjector() {
    }

    /**
     * Dagger writes the presenter straight into the field. AccountActivity.presenter must stay
     * non-private and keep the name recorded in the signature string.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.AccountActivity.presenter")
    public static void injectPresenter(AccountActivity instance, UserInfoPresenter presenter) {
        instance.presenter = presenter;
    }
}
