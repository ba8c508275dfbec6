/*
 * Fills the presenter field of a MerchantBillActivity. injectMembers takes one
 * MerchantBillPresenter from the held provider and passes it to the static injectPresenter, which
 * assigns the field directly. The static method also works with a presenter supplied by a caller.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import com.seldelin.hlga.mvp.presenter.MerchantBillPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MerchantBillActivity_MembersInjector implements MembersInjector<MerchantBillActivity> {
  private final Provider<MerchantBillPresenter> presenterProvider;

  public MerchantBillActivity_MembersInjector(Provider<MerchantBillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MerchantBillActivity instance) {
    // A second call fetches another value from the provider and overwrites the field.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.merchants.MerchantBillActivity.presenter")
  public static void injectPresenter(MerchantBillActivity instance, MerchantBillPresenter presenter) {
    instance.presenter = presenter;
  }
}
