/*
 * Dagger field injector for NewOrderPayActivity. Each injectMembers call takes one NewPayPresenter
 * and one PayPasswordPresenter from its providers and assigns them to the activity fields of the
 * same names. The static inject methods only do the assignment, so they can also be called with
 * instances obtained elsewhere.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay;

import com.seldelin.hlga.mvp.presenter.NewPayPresenter;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NewOrderPayActivity_MembersInjector implements MembersInjector<NewOrderPayActivity> {
  private final Provider<NewPayPresenter> newPayPresenterProvider;
  private final Provider<PayPasswordPresenter> payPasswordPresenterProvider;

  public NewOrderPayActivity_MembersInjector(Provider<NewPayPresenter> newPayPresenterProvider, Provider<PayPasswordPresenter> payPasswordPresenterProvider) {
    this.newPayPresenterProvider = newPayPresenterProvider;
    this.payPasswordPresenterProvider = payPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(NewOrderPayActivity instance) {
    // Each provider is asked once per call, in this order. Whether repeated calls share an
    // instance depends on the provider's binding.
    injectNewPayPresenter(instance, newPayPresenterProvider.get());
    injectPayPasswordPresenter(instance, payPasswordPresenterProvider.get());
  }

  /**
   * The annotation records the exact field that is written. That field must stay non-private under
   * this name for the assignment to compile.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.newpay.NewOrderPayActivity.newPayPresenter")
  public static void injectNewPayPresenter(NewOrderPayActivity instance, NewPayPresenter newPayPresenter) {
    instance.newPayPresenter = newPayPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.newpay.NewOrderPayActivity.payPasswordPresenter")
  public static void injectPayPasswordPresenter(NewOrderPayActivity instance, PayPasswordPresenter payPasswordPresenter) {
    instance.payPasswordPresenter = payPasswordPresenter;
  }
}
