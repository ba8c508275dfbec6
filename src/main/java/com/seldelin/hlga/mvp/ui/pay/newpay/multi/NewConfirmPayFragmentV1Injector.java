/*
 * Dagger field injector that gives NewConfirmPayFragmentV1 its RechargePresenter. injectMembers
 * takes one instance from the provider and passes it to the static setter, which writes the
 * fragment's rechargePresenter field directly.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay.multi;

import com.seldelin.hlga.mvp.presenter.RechargePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NewConfirmPayFragmentV1Injector implements MembersInjector<NewConfirmPayFragmentV1> {
  private final Provider<RechargePresenter> rechargePresenterProvider;

  public NewConfirmPayFragmentV1Injector(Provider<RechargePresenter> rechargePresenterProvider) {
    this.rechargePresenterProvider = rechargePresenterProvider;
  }

  @Override
  public void injectMembers(NewConfirmPayFragmentV1 instance) {
    // get() runs anew on every injectMembers call. The field must stay non-private for the static
    // setter to reach it.
    injectRechargePresenter(instance, rechargePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.newpay.multi.NewConfirmPayFragmentV1.rechargePresenter")
  public static void injectRechargePresenter(NewConfirmPayFragmentV1 instance, RechargePresenter rechargePresenter) {
    instance.rechargePresenter = rechargePresenter;
  }
}
