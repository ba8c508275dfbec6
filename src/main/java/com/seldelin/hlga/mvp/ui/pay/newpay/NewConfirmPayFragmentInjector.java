/*
 * Dagger-generated injector that sets NewConfirmPayFragment's rechargePresenter from a Provider of
 * RechargePresenter.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay;

import com.seldelin.hlga.mvp.presenter.RechargePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NewConfirmPayFragmentInjector implements MembersInjector<NewConfirmPayFragment> {
  private final Provider<RechargePresenter> rechargePresenterProvider;

  public NewConfirmPayFragmentInjector(Provider<RechargePresenter> rechargePresenterProvider) {
    this.rechargePresenterProvider = rechargePresenterProvider;
  }

  @Override
  public void injectMembers(NewConfirmPayFragment instance) {
    // Gets a presenter from the provider at each injection.
    injectRechargePresenter(instance, rechargePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.newpay.NewConfirmPayFragment.rechargePresenter")
  public static void injectRechargePresenter(NewConfirmPayFragment instance, RechargePresenter rechargePresenter) {
    // Writes the field directly, so rechargePresenter must not be private in
    // NewConfirmPayFragment.
    instance.rechargePresenter = rechargePresenter;
  }
}
