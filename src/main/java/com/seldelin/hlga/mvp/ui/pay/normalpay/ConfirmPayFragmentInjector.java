/*
 * Copies a RechargePresenter from a Provider into the rechargePresenter field of a
 * ConfirmPayFragment. injectMembers takes one value from the provider on each call and passes it
 * to injectPresenter. injectRechargePresenter writes the same field and can be called without a
 * Provider.
 */
package com.seldelin.hlga.mvp.ui.pay.normalpay;

import com.seldelin.hlga.mvp.presenter.RechargePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ConfirmPayFragmentInjector implements MembersInjector<ConfirmPayFragment> {
  private final Provider<RechargePresenter> presenterProvider;

  public ConfirmPayFragmentInjector(Provider<RechargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ConfirmPayFragment instance) {
    // get() is called once per injection, so the provider's scoping decides whether fragments
    // share one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.normalpay.ConfirmPayFragment.rechargePresenter")
  public static void injectPresenter(ConfirmPayFragment instance, RechargePresenter presenter) {
    // Writes the field directly, so ConfirmPayFragment.rechargePresenter must stay non-private.
    instance.rechargePresenter = presenter;
  }

  /**
   * Sets the same field as injectPresenter under a second name; a later call simply overwrites the
   * earlier value.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.normalpay.ConfirmPayFragment.rechargePresenter")
  public static void injectRechargePresenter(ConfirmPayFragment instance, RechargePresenter rechargePresenter) {
    instance.rechargePresenter = rechargePresenter;
  }
}
