/*
 * Dagger factory for IdentifyAuthPresenter. It holds a provider of IdentifyRepository, set once
 * through the constructor or create. Each get asks that provider for a repository and passes it to
 * newInstance, which runs the presenter's @Inject constructor, so each get yields a separate
 * presenter and nothing is cached.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.IdentifyRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentifyAuthPresenter_Factory implements Factory<IdentifyAuthPresenter> {
  private final Provider<IdentifyRepository> interactorProvider;

  public IdentifyAuthPresenter_Factory(Provider<IdentifyRepository> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IdentifyAuthPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static IdentifyAuthPresenter_Factory create(
      Provider<IdentifyRepository> interactorProvider) {
    return new IdentifyAuthPresenter_Factory(interactorProvider);
  }

  public static IdentifyAuthPresenter newInstance(IdentifyRepository interactor) {
    return new IdentifyAuthPresenter(interactor);
  }
}
