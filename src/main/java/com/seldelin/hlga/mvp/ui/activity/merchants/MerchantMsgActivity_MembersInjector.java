/*
 * Sets the presenter field of a MerchantMsgActivity: injectMembers takes a presenter from the
 * provider and passes it to the static injectPresenter, which assigns the field directly, so that
 * field must be reachable from this package.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import com.seldelin.hlga.mvp.impl.MerchantMsgPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MerchantMsgActivity_MembersInjector implements MembersInjector<MerchantMsgActivity> {
  private final Provider<MerchantMsgPresenter> presenterProvider;

  public MerchantMsgActivity_MembersInjector(Provider<MerchantMsgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MerchantMsgActivity instance) {
    // A presenter is requested from the provider on each injection; whether it is shared or new
    // depends on the binding behind it.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.merchants.MerchantMsgActivity.presenter")
  public static void injectPresenter(MerchantMsgActivity instance, MerchantMsgPresenter presenter) {
    instance.presenter = presenter;
  }
}
