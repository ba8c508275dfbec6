/*
 * Dagger factory providing SearchListPresenter instances from a Provider of SearchListInteractor.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.SearchListInteractor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchListPresenter_Factory implements Factory<SearchListPresenter> {
  private final Provider<SearchListInteractor> interactorProvider;

  public SearchListPresenter_Factory(Provider<SearchListInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SearchListPresenter get() {
    // Obtains an interactor from the provider each time and builds a new presenter around it, so
    // this factory caches nothing.
    return newInstance(interactorProvider.get());
  }

  public static SearchListPresenter_Factory create(
      Provider<SearchListInteractor> interactorProvider) {
    return new SearchListPresenter_Factory(interactorProvider);
  }

  /**
   * Constructs the presenter from a given interactor; get() routes through this method after
   * resolving the provider.
   */
  public static SearchListPresenter newInstance(SearchListInteractor interactor) {
    return new SearchListPresenter(interactor);
  }
}
