/*
 * Dagger field injector for ConfirmSaasPayFragment. Each injectMembers call takes a
 * RechargePresenter from the provider, and the static setter stores it in the fragment's
 * rechargePresenter field, which must therefore stay visible within the package.
 */
package com.seldelin.hlga.mvp.ui.pay.saaspay;

import com.seldelin.hlga.mvp.presenter.RechargePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ConfirmSaasPayFragmentInjector implements MembersInjector<ConfirmSaasPayFragment> {
  private final Provider<RechargePresenter> rechargePresenterProvider;

  public ConfirmSaasPayFragmentInjector(Provider<RechargePresenter> rechargePresenterProvider) {
    this.rechargePresenterProvider = rechargePresenterProvider;
  }

  @Override
  public void injectMembers(ConfirmSaasPayFragment instance) {
    // Runs once per injection. The provider decides whether the instance is new or shared.
    injectRechargePresenter(instance, rechargePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.saaspay.ConfirmSaasPayFragment.rechargePresenter")
  public static void injectRechargePresenter(ConfirmSaasPayFragment instance, RechargePresenter rechargePresenter) {
    instance.rechargePresenter = rechargePresenter;
  }
}
