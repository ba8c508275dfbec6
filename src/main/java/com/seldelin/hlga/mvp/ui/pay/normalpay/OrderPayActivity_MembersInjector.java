/*
 * Dagger field injector for OrderPayActivity. injectMembers pulls a PayPresenter and a
 * PayPasswordPresenter and writes them to the activity's payPresenter and presenter fields.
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
public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<PayPresenter> payPresenterProvider;
  /**
   * Supplies the PayPasswordPresenter, which ends up in the field named presenter, not in one
   * named after its type.
   */
  private final Provider<PayPasswordPresenter> presenterProvider;

  public OrderPayActivity_MembersInjector(Provider<PayPresenter> payPresenterProvider, Provider<PayPasswordPresenter> presenterProvider) {
    this.payPresenterProvider = payPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    // Both providers are asked on each call, PayPresenter first. The static setters can also be
    // used on their own to put other instances in place.
    injectPayPresenter(instance, payPresenterProvider.get());
    injectPayPasswordPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity.payPresenter")
  public static void injectPayPresenter(OrderPayActivity instance, PayPresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity.presenter")
  public static void injectPayPasswordPresenter(OrderPayActivity instance, PayPasswordPresenter payPasswordPresenter) {
    instance.presenter = payPasswordPresenter;
  }
}
