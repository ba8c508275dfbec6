package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets ValidatePayPwdActivity.presenter. The field must stay non-private and keep that name to
 * match the signature.
 */
@DaggerGenerated
@QualifierMetadata
public final class ValidatePayPwdActivityInjector implements MembersInjector<ValidatePayPwdActivity> {
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.ValidatePayPwdActivity.presenter")
    public static void injectPresenter(ValidatePayPwdActivity instance, PayPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
