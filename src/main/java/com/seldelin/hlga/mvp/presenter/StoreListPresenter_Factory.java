/*
 * Dagger factory for StoreListPresenter that supplies it a ShopFilterApi taken from an injected
 * provider.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.ShopFilterApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreListPresenter_Factory implements Factory<StoreListPresenter> {
  private final Provider<ShopFilterApi> interactorProvider;

  public StoreListPresenter_Factory(Provider<ShopFilterApi> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StoreListPresenter get() {
    // Each call yields a separate presenter built from whatever ShopFilterApi the provider hands
    // out at that moment.
    return newInstance(interactorProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static StoreListPresenter_Factory create(Provider<ShopFilterApi> interactorProvider) {
    return new StoreListPresenter_Factory(interactorProvider);
  }

  public static StoreListPresenter newInstance(ShopFilterApi interactor) {
    return new StoreListPresenter(interactor);
  }
}
