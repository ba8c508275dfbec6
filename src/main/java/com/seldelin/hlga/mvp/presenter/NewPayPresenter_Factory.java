/*
 * Dagger factory for NewPayPresenter. It keeps a Provider of NewPayInteractor, and each get()
 * pulls one interactor and passes it to newInstance, producing a new presenter per call. create()
 * wraps the provider without calling it.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.NewPayInteractor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewPayPresenter_Factory implements Factory<NewPayPresenter> {
  private final Provider<NewPayInteractor> interactorProvider;

  public NewPayPresenter_Factory(Provider<NewPayInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NewPayPresenter get() {
    // The provider is called per get(), so two presenters may or may not share an interactor
    // depending on its scope.
    return newInstance(interactorProvider.get());
  }

  public static NewPayPresenter_Factory create(Provider<NewPayInteractor> interactorProvider) {
    return new NewPayPresenter_Factory(interactorProvider);
  }

  public static NewPayPresenter newInstance(NewPayInteractor interactor) {
    return new NewPayPresenter(interactor);
  }
}
