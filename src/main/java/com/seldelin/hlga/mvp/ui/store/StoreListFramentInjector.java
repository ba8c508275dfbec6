/*
 * Fills the storePresenter field of a StoreListFrament with a StoreListPresenter from a provider.
 * injectMembers asks the provider once per call and hands the result to the static
 * injectListPresenter, which performs only the field assignment and can be called directly with
 * any presenter.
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
public final class StoreListFramentInjector implements MembersInjector<StoreListFrament> {
  private final Provider<StoreListPresenter> storePresenterProvider;

  public StoreListFramentInjector(Provider<StoreListPresenter> storePresenterProvider) {
    this.storePresenterProvider = storePresenterProvider;
  }

  @Override
  public void injectMembers(StoreListFrament instance) {
    // Each call gets a new value from the provider, so sharing depends on its binding.
    injectListPresenter(instance, storePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.store.StoreListFrament.storePresenter")
  public static void injectListPresenter(StoreListFrament instance,
      StoreListPresenter listPresenter) {
    instance.storePresenter = listPresenter;
  }
}
