/*
 * Fills the storePresenter field of a StoresMapActivity with a StoreListPresenter from a provider.
 * injectMembers gets one presenter per call and passes it to the static injectListPresenter, which
 * only assigns the field and can also be called on its own.
 */
package com.seldelin.hlga.mvp.ui.store;

import com.seldelin.hlga.mvp.presenter.StoreListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StoresMapActivityInjector implements MembersInjector<StoresMapActivity> {
  private final Provider<StoreListPresenter> storePresenterProvider;

  public StoresMapActivityInjector(Provider<StoreListPresenter> storePresenterProvider) {
    this.storePresenterProvider = storePresenterProvider;
  }

  @Override
  public void injectMembers(StoresMapActivity instance) {
    // The provider is asked again on every injection; its binding decides whether instances are
    // shared.
    injectListPresenter(instance, storePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.store.StoresMapActivity.storePresenter")
  public static void injectListPresenter(StoresMapActivity instance,
      StoreListPresenter listPresenter) {
    instance.storePresenter = listPresenter;
  }
}
