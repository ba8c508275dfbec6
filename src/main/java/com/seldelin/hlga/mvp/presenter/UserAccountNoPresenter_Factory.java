/*
 * Dagger factory for UserAccountNoPresenter: get() takes a UserAccountRepository from the injected
 * provider and builds the presenter with it. The static create wraps a provider in a new factory.
 * The static newInstance builds a presenter from an interactor the caller already holds.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.UserAccountRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserAccountNoPresenter_Factory implements Factory<UserAccountNoPresenter> {
  private final Provider<UserAccountRepository> interactorProvider;

  public UserAccountNoPresenter_Factory(Provider<UserAccountRepository> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserAccountNoPresenter get() {
    // The provider is asked again on every call, and a new presenter is returned each time.
    return newInstance(interactorProvider.get());
  }

  public static UserAccountNoPresenter_Factory create(
      Provider<UserAccountRepository> interactorProvider) {
    return new UserAccountNoPresenter_Factory(interactorProvider);
  }

  public static UserAccountNoPresenter newInstance(UserAccountRepository interactor) {
    return new UserAccountNoPresenter(interactor);
  }
}
