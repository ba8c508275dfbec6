/*
 * Sets the presenter field of a MerchantManagerNote: injectMembers takes a presenter from the
 * provider and passes it to the static injectPresenter, which assigns the field directly, so that
 * field must be reachable from this package.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import com.seldelin.hlga.mvp.impl.ManagerNotePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MerchantManagerNote_MembersInjector implements MembersInjector<MerchantManagerNote> {
  private final Provider<ManagerNotePresenter> presenterProvider;

  public MerchantManagerNote_MembersInjector(Provider<ManagerNotePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MerchantManagerNote instance) {
    // A presenter is requested from the provider on each injection; whether it is shared or new
    // depends on the binding behind it.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.merchants.MerchantManagerNote.presenter")
  public static void injectPresenter(MerchantManagerNote instance, ManagerNotePresenter presenter) {
    instance.presenter = presenter;
  }
}
