/*
 * Dagger factory for VersionPresenter: get() takes a VersionInteractor from the injected provider
 * and builds the presenter. The static create wraps a provider in a factory, and newInstance
 * builds the presenter from a given interactor.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.VersionInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final Provider<VersionInteractor> interactorProvider;

  public VersionPresenter_Factory(Provider<VersionInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VersionPresenter get() {
    // The provider is asked again on every call, and a new presenter is returned each time.
    return newInstance(interactorProvider.get());
  }

  public static VersionPresenter_Factory create(Provider<VersionInteractor> interactorProvider) {
    return new VersionPresenter_Factory(interactorProvider);
  }

  public static VersionPresenter newInstance(VersionInteractor interactor) {
    return new VersionPresenter(interactor);
  }
}
