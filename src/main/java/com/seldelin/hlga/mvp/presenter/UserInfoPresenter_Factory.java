/*
 * Dagger factory for UserInfoPresenter: get() fetches a UserRepository from the injected provider
 * and constructs the presenter. The static create and newInstance methods build the factory or the
 * presenter without a component.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.UserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<UserRepository> interactorProvider;

  public UserInfoPresenter_Factory(Provider<UserRepository> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // The provider is queried again on each call, and a new presenter is returned each time.
    return newInstance(interactorProvider.get());
  }

  public static UserInfoPresenter_Factory create(Provider<UserRepository> interactorProvider) {
    return new UserInfoPresenter_Factory(interactorProvider);
  }

  public static UserInfoPresenter newInstance(UserRepository interactor) {
    return new UserInfoPresenter(interactor);
  }
}
