/*
 * Fills the presenter field of a StoreListActivity with a StoreListPresenter from a provider.
 * injectMembers gets one presenter per call and passes it to the static injectListPresenter, which
 * only assigns the field and can also be used directly.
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
public final class StoreListActivityInjector implements MembersInjector<StoreListActivity> {
  private final Provider<StoreListPresenter> presenterProvider;

  public StoreListActivityInjector(Provider<StoreListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StoreListActivity instance) {
    // Calling get() on every injection leaves instance sharing up to the provider's binding.
    injectListPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.store.StoreListActivity.presenter")
  public static void injectListPresenter(StoreListActivity instance,
      StoreListPresenter listPresenter) {
    instance.presenter = listPresenter;
  }
}
