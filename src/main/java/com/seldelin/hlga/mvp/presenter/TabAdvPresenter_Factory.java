/*
 * Dagger factory that builds TabAdvPresenter instances around an AdApi from the injected provider.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.AdApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TabAdvPresenter_Factory implements Factory<TabAdvPresenter> {
  private final Provider<AdApi> interactorProvider;

  public TabAdvPresenter_Factory(Provider<AdApi> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TabAdvPresenter get() {
    // Fetches an AdApi from the provider and builds a new presenter on every call.
    return newInstance(interactorProvider.get());
  }

  public static TabAdvPresenter_Factory create(Provider<AdApi> interactorProvider) {
    return new TabAdvPresenter_Factory(interactorProvider);
  }

  /**
   * Static constructor wrapper, also used by get().
   */
  public static TabAdvPresenter newInstance(AdApi interactor) {
    return new TabAdvPresenter(interactor);
  }
}
