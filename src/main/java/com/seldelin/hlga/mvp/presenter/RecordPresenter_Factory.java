/*
 * Dagger factory supplying RecordPresenter instances from a Provider of RecordInteractor.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.RecordInteractor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
  private final Provider<RecordInteractor> interactorProvider;

  public RecordPresenter_Factory(Provider<RecordInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RecordPresenter get() {
    // Asks the provider for an interactor on each call and builds a new presenter around it; no
    // instance is cached.
    return newInstance(interactorProvider.get());
  }

  public static RecordPresenter_Factory create(Provider<RecordInteractor> interactorProvider) {
    return new RecordPresenter_Factory(interactorProvider);
  }

  /**
   * Constructs the presenter from a given interactor; get() delegates here after resolving the
   * provider.
   */
  public static RecordPresenter newInstance(RecordInteractor interactor) {
    return new RecordPresenter(interactor);
  }
}
