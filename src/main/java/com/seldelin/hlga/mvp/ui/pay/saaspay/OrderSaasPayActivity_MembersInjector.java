/*
 * Fills the two presenter fields of an OrderSaasPayActivity from a pair of providers.
 * injectMembers asks each provider for one instance and hands it to the matching static setter,
 * which writes the field directly.
 */
package com.seldelin.hlga.mvp.ui.pay.saaspay;

import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.presenter.PayPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OrderSaasPayActivity_MembersInjector implements MembersInjector<OrderSaasPayActivity> {
  private final Provider<PayPresenter> payPresenterProvider;
  /**
   * Supplies the PayPasswordPresenter that ends up in the activity field named presenter, not
   * payPasswordPresenter.
   */
  private final Provider<PayPasswordPresenter> presenterProvider;

  public OrderSaasPayActivity_MembersInjector(Provider<PayPresenter> payPresenterProvider, Provider<PayPasswordPresenter> presenterProvider) {
    this.payPresenterProvider = payPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderSaasPayActivity instance) {
    // Both providers are queried on every injection, so whether two activities share a presenter
    // depends only on each provider's scope.
    injectPayPresenter(instance, payPresenterProvider.get());
    injectPayPasswordPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.saaspay.OrderSaasPayActivity.payPresenter")
  public static void injectPayPresenter(OrderSaasPayActivity instance, PayPresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.saaspay.OrderSaasPayActivity.presenter")
  public static void injectPayPasswordPresenter(OrderSaasPayActivity instance, PayPasswordPresenter payPasswordPresenter) {
    // The field written here is presenter, the name recorded in the signature above.
    instance.presenter = payPasswordPresenter;
  }
}
