/*
 * Dagger members injector for NonPaySettingActivity: injectMembers asks the provider for a
 * PayPasswordPresenter and hands it to the static injectPresenter, which writes it straight into
 * the activity's field. The static method can also be called on its own to set a presenter without
 * going through a provider.
 */
package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets NonPaySettingActivity.payPresenter. The field must stay non-private and keep that name to
 * match the signature.
 */
@DaggerGenerated
@QualifierMetadata
public final class NonPaySettingActivityInjector implements MembersInjector<NonPaySettingActivity> {
    private final Provider<PayPasswordPresenter> payPresenterProvider;

    public NonPaySettingActivityInjector(Provider<PayPasswordPresenter> payPresenterProvider) {
        this.payPresenterProvider = payPresenterProvider;
    }

    @Override
    public void injectMembers(NonPaySettingActivity instance) {
        // Each call asks the provider again, so whether separate activities share one presenter
        // depends on the provider's scope.
        injectPresenter(instance, payPresenterProvider.get());
    }

    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.NonPaySettingActivity.payPresenter")
    public static void injectPresenter(NonPaySettingActivity instance, PayPasswordPresenter presenter) {
        instance.payPresenter = presenter;
    }
}
