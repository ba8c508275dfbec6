/*
 * Dagger members injector that fills PayMethodChildFragment's rechargePresenter field from a
 * provider.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.RechargePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PayMethodChildFragmentInjector implements MembersInjector<PayMethodChildFragment> {
  private final Provider<RechargePresenter> rechargePresenterProvider;

  public PayMethodChildFragmentInjector(Provider<RechargePresenter> rechargePresenterProvider) {
    this.rechargePresenterProvider = rechargePresenterProvider;
  }

  @Override
  public void injectMembers(PayMethodChildFragment instance) {
    // The provider is queried on every injection. Whether fragments share one RechargePresenter is
    // decided by the binding's scope.
    injectRechargePresenter(instance, rechargePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.PayMethodChildFragment.rechargePresenter")
  public static void injectRechargePresenter(PayMethodChildFragment instance, RechargePresenter rechargePresenter) {
    // Assigns the field directly, so rechargePresenter must stay accessible from this package.
    instance.rechargePresenter = rechargePresenter;
  }
}
