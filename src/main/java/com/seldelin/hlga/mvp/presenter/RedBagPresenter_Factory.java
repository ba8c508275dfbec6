/*
 * Dagger factory that yields RedBagPresenter instances from a Provider of RedBagInteractor.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.RedBagInteractor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RedBagPresenter_Factory implements Factory<RedBagPresenter> {
  private final Provider<RedBagInteractor> interactorProvider;

  public RedBagPresenter_Factory(Provider<RedBagInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RedBagPresenter get() {
    // Resolves a new interactor from the provider and constructs a fresh presenter on every call,
    // so no two callers get the same instance.
    return newInstance(interactorProvider.get());
  }

  public static RedBagPresenter_Factory create(Provider<RedBagInteractor> interactorProvider) {
    return new RedBagPresenter_Factory(interactorProvider);
  }

  /**
   * Builds the presenter straight from an interactor; get() uses this after calling the provider.
   */
  public static RedBagPresenter newInstance(RedBagInteractor interactor) {
    return new RedBagPresenter(interactor);
  }
}
