/*
 * Fills the two presenter fields of OrderPayActivity from a pair of Providers. injectMembers calls
 * get() once on each provider and writes payPresenter first, then presenter. The static helpers
 * assign the fields directly, so both fields must remain reachable from this package.
 */
package com.seldelin.hlga.mvp.ui.pay.normalpay;

import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.presenter.PayPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OrderPayActivityInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<PayPresenter> payPresenterProvider;
  /**
   * Supplies the PayPasswordPresenter that lands in the field named presenter.
   */
  private final Provider<PayPasswordPresenter> presenterProvider;

  public OrderPayActivityInjector(
      Provider<PayPresenter> payPresenterProvider, Provider<PayPasswordPresenter> presenterProvider) {
    this.payPresenterProvider = payPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    // A new value is taken from each provider per call, so the provider's scoping decides whether
    // activities share presenters.
    injectPayPresenter(instance, payPresenterProvider.get());
    injectPayPasswordPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity.payPresenter")
  public static void injectPayPresenter(OrderPayActivity instance, PayPresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity.presenter")
  public static void injectPayPasswordPresenter(
      OrderPayActivity instance, PayPasswordPresenter payPasswordPresenter) {
    instance.presenter = payPasswordPresenter;
  }
}
