/*
 * Dagger factory that creates StoreDetailPresenter instances, pulling a StoreApi from the injected
 * provider.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.StoreApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreDetailPresenter_Factory implements Factory<StoreDetailPresenter> {
  private final Provider<StoreApi> interactorProvider;

  public StoreDetailPresenter_Factory(Provider<StoreApi> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StoreDetailPresenter get() {
    // A new presenter is built on each get(); whether the StoreApi is shared depends on the
    // provider's own scope.
    return newInstance(interactorProvider.get());
  }

  public static StoreDetailPresenter_Factory create(Provider<StoreApi> interactorProvider) {
    return new StoreDetailPresenter_Factory(interactorProvider);
  }

  /**
   * Direct constructor call, kept static so it can be used without a factory instance.
   */
  public static StoreDetailPresenter newInstance(StoreApi interactor) {
    return new StoreDetailPresenter(interactor);
  }
}
