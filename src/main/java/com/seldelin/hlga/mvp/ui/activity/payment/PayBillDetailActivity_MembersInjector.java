/*
 * Sets the presenter field of a PayBillDetailActivity: injectMembers takes a presenter from the
 * provider and passes it to the static injectPresenter, which assigns the field directly, so that
 * field must be reachable from this package.
 */
package com.seldelin.hlga.mvp.ui.activity.payment;

import com.seldelin.hlga.mvp.presenter.AccountPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PayBillDetailActivity_MembersInjector implements MembersInjector<PayBillDetailActivity> {
  private final Provider<AccountPresenter> presenterProvider;

  public PayBillDetailActivity_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PayBillDetailActivity instance) {
    // A presenter is requested from the provider on each injection; whether it is shared or new
    // depends on the binding behind it.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.payment.PayBillDetailActivity.presenter")
  public static void injectPresenter(PayBillDetailActivity instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
