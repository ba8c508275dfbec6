/*
 * Sets the presenter field of a MerchantMsgReadActivity: injectMembers takes a presenter from the
 * provider and passes it to the static injectPresenter, which assigns the field directly, so that
 * field must be reachable from this package.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import com.seldelin.hlga.mvp.impl.MsgReadPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MerchantMsgReadActivity_MembersInjector implements MembersInjector<MerchantMsgReadActivity> {
  private final Provider<MsgReadPresenter> presenterProvider;

  public MerchantMsgReadActivity_MembersInjector(Provider<MsgReadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MerchantMsgReadActivity instance) {
    // A presenter is requested from the provider on each injection; whether it is shared or new
    // depends on the binding behind it.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.merchants.MerchantMsgReadActivity.presenter")
  public static void injectPresenter(MerchantMsgReadActivity instance, MsgReadPresenter presenter) {
    instance.presenter = presenter;
  }
}
