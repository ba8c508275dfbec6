/*
 * Dagger factory that supplies HomePresenterV1 instances. The constructor or create stores a
 * provider of HomeDataV3Repository. Each get call asks that provider for a repository and passes
 * it to newInstance, which calls the presenter constructor directly. So every get returns a new
 * presenter, and the factory keeps no other state.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.HomeDataV3Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenterV1_Factory implements Factory<HomePresenterV1> {
  private final Provider<HomeDataV3Repository> interactorProvider;

  public HomePresenterV1_Factory(Provider<HomeDataV3Repository> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HomePresenterV1 get() {
    return newInstance(interactorProvider.get());
  }

  public static HomePresenterV1_Factory create(
      Provider<HomeDataV3Repository> interactorProvider) {
    return new HomePresenterV1_Factory(interactorProvider);
  }

  public static HomePresenterV1 newInstance(HomeDataV3Repository interactor) {
    return new HomePresenterV1(interactor);
  }
}
