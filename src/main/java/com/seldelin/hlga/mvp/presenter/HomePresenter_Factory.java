/*
 * Dagger factory for HomePresenter that keeps only a HomeRepository provider. Each get asks the
 * provider for a repository and hands it to newInstance, which builds a new presenter. create is a
 * static shortcut for the constructor, and no presenter is cached here.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.HomeRepository;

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
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeRepository> interactorProvider;

  public HomePresenter_Factory(Provider<HomeRepository> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HomePresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static HomePresenter_Factory create(Provider<HomeRepository> interactorProvider) {
    return new HomePresenter_Factory(interactorProvider);
  }

  public static HomePresenter newInstance(HomeRepository interactor) {
    return new HomePresenter(interactor);
  }
}
