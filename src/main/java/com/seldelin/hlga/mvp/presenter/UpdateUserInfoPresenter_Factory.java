/*
 * Dagger factory that builds UpdateUserInfoPresenter instances, each wired to a
 * UserProfileRepository from the injected provider.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.UserProfileRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateUserInfoPresenter_Factory implements Factory<UpdateUserInfoPresenter> {
  private final Provider<UserProfileRepository> interactorProvider;

  public UpdateUserInfoPresenter_Factory(Provider<UserProfileRepository> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UpdateUserInfoPresenter get() {
    // Resolves the repository through the provider on each call, so the factory itself holds no
    // presenter.
    return newInstance(interactorProvider.get());
  }

  public static UpdateUserInfoPresenter_Factory create(
      Provider<UserProfileRepository> interactorProvider) {
    return new UpdateUserInfoPresenter_Factory(interactorProvider);
  }

  /**
   * Static constructor path used by get(), also callable directly with a repository in hand.
   */
  public static UpdateUserInfoPresenter newInstance(UserProfileRepository interactor) {
    return new UpdateUserInfoPresenter(interactor);
  }
}
