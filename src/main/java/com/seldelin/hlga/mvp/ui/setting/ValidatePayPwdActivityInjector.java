/*
 * Dagger members injector for ValidatePayPwdActivity: each injectMembers call gets a
 * PayPasswordPresenter from the provider and routes it through the static injectPresenter into the
 * activity's field. It uses the same presenter type as the NonPaySettingActivity injector but
 * writes a differently named field.
 */
package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets ValidatePayPwdActivity.payPasswordPresenter. The field must stay non-private and keep that name to
 * match the signature.
 */
@DaggerGenerated
@QualifierMetadata
public final class ValidatePayPwdActivityInjector implements MembersInjector<ValidatePayPwdActivity> {
    private final Provider<PayPasswordPresenter> payPasswordPresenterProvider;

    public ValidatePayPwdActivityInjector(
            Provider<PayPasswordPresenter> payPasswordPresenterProvider) {
        this.payPasswordPresenterProvider = payPasswordPresenterProvider;
    }

    @Override
    public void injectMembers(ValidatePayPwdActivity instance) {
        injectPresenter(instance, payPasswordPresenterProvider.get());
    }

    /**
     * The string must name the declaring class and field exactly; renaming the field leaves this
     * signature describing a field that no longer exists.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.ValidatePayPwdActivity.payPasswordPresenter")
    public static void injectPresenter(ValidatePayPwdActivity instance, PayPasswordPresenter presenter) {
        instance.payPasswordPresenter = presenter;
    }
}
