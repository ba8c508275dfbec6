/*
 * Fills the presenter field of a BrandStoreListActivity with a StoreListPresenter taken from a
 * provider. injectMembers gets one instance from the provider on each call and passes it to the
 * static injectListPresenter, which only assigns the field and can also be called directly with
 * any presenter.
 */
package com.seldelin.hlga.mvp.ui.store;

import com.seldelin.hlga.mvp.presenter.StoreListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BrandStoreListActivityInjector implements MembersInjector<BrandStoreListActivity> {
  private final Provider<StoreListPresenter> presenterProvider;

  public BrandStoreListActivityInjector(Provider<StoreListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BrandStoreListActivity instance) {
    // Each injection calls get() again, so whether activities share one presenter depends on how
    // the provider is bound.
    injectListPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.store.BrandStoreListActivity.presenter")
  public static void injectListPresenter(BrandStoreListActivity instance,
      StoreListPresenter listPresenter) {
    instance.presenter = listPresenter;
  }
}
