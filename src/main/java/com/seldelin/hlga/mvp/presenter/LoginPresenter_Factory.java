/*
 * Dagger factory for LoginPresenter. It keeps the LoginInteractor provider given to the
 * constructor or to create. Each get asks that provider for an interactor and passes it to
 * newInstance, which constructs a new presenter, so presenters are never cached here.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.LoginInteractor;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginInteractor> interactorProvider;

  public LoginPresenter_Factory(Provider<LoginInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<LoginInteractor> interactorProvider) {
    return new LoginPresenter_Factory(interactorProvider);
  }

  public static LoginPresenter newInstance(LoginInteractor interactor) {
    return new LoginPresenter(interactor);
  }
}
