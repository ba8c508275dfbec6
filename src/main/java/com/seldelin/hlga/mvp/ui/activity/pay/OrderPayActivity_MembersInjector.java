/*
 * Sets the two presenter fields of an OrderPayActivity. injectMembers takes one object from each
 * provider and assigns presenter first, then pagePresenter, through static methods that write the
 * fields directly, so both fields must be reachable from this package. Each injection requests new
 * values from both providers.
 */
package com.seldelin.hlga.mvp.ui.activity.pay;

import com.seldelin.hlga.mvp.presenter.OrderPayPresenter;
import com.seldelin.hlga.mvp.presenter.PayPwdPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<OrderPayPresenter> presenterProvider;
  private final Provider<PayPwdPresenter> pagePresenterProvider;

  /**
   * Provider order matters: the first supplies presenter and the second pagePresenter, both typed,
   * so they cannot be swapped silently.
   */
  public OrderPayActivity_MembersInjector(Provider<OrderPayPresenter> presenterProvider, Provider<PayPwdPresenter> pagePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.pagePresenterProvider = pagePresenterProvider;
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPagePresenter(instance, pagePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity.presenter")
  public static void injectPresenter(OrderPayActivity instance, OrderPayPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity.pagePresenter")
  public static void injectPagePresenter(OrderPayActivity instance, PayPwdPresenter pagePresenter) {
    instance.pagePresenter = pagePresenter;
  }
}
