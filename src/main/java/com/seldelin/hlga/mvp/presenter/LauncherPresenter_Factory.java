/*
 * Dagger factory for LauncherPresenter. The provider of LauncherInteractor is stored once, by the
 * constructor or by the static create. Each get asks the provider for an interactor and passes it
 * to newInstance, which calls the presenter constructor, so each get returns a separate
 * LauncherPresenter.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.LauncherInteractor;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LauncherPresenter_Factory implements Factory<LauncherPresenter> {
  private final Provider<LauncherInteractor> interactorProvider;

  public LauncherPresenter_Factory(Provider<LauncherInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LauncherPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static LauncherPresenter_Factory create(
      Provider<LauncherInteractor> interactorProvider) {
    return new LauncherPresenter_Factory(interactorProvider);
  }

  public static LauncherPresenter newInstance(LauncherInteractor interactor) {
    return new LauncherPresenter(interactor);
  }
}
