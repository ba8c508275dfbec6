/*
 * Dagger members injector for ValidateVerifyCodePayPwdActivity: injectMembers gets a
 * SendVerifyCodePresenter from the provider and assigns it through injectSendVerifyCodePresenter.
 * Only this one field is filled; the activity's LoginPresenter is not injected and is built by
 * hand in initData.
 */
package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.SendVerifyCodePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ValidateVerifyCodePayPwdActivityInjector implements MembersInjector<ValidateVerifyCodePayPwdActivity> {
    private final Provider<SendVerifyCodePresenter> sendVerifyCodePresenterProvider;

    public ValidateVerifyCodePayPwdActivityInjector(
            Provider<SendVerifyCodePresenter> sendVerifyCodePresenterProvider) {
        this.sendVerifyCodePresenterProvider = sendVerifyCodePresenterProvider;
    }

    @Override
    public void injectMembers(ValidateVerifyCodePayPwdActivity instance) {
        injectSendVerifyCodePresenter(instance, sendVerifyCodePresenterProvider.get());
    }

    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.ValidateVerifyCodePayPwdActivity.sendVerifyCodePresenter")
    public static void injectSendVerifyCodePresenter(ValidateVerifyCodePayPwdActivity instance, SendVerifyCodePresenter sendVerifyCodePresenter) {
        // A direct field write, so sendVerifyCodePresenter must stay non-private and keep its
        // name; the activity reads it in createPresenter and in both click handlers.
        instance.sendVerifyCodePresenter = sendVerifyCodePresenter;
    }
}
