/*
 * Dagger factory that builds a SendVerifyCodePresenter from a provider of its interactor.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.SendVerifyCodeInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SendVerifyCodePresenter_Factory implements Factory<SendVerifyCodePresenter> {
  private final Provider<SendVerifyCodeInteractor> interactorProvider;

  public SendVerifyCodePresenter_Factory(Provider<SendVerifyCodeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SendVerifyCodePresenter get() {
    // Asks the provider for an interactor on every call and wraps it in a new presenter, so this
    // factory itself keeps no presenter instance.
    return newInstance(interactorProvider.get());
  }

  public static SendVerifyCodePresenter_Factory create(
      Provider<SendVerifyCodeInteractor> interactorProvider) {
    return new SendVerifyCodePresenter_Factory(interactorProvider);
  }

  /**
   * Static construction path shared by get(), usable when the interactor is already at hand.
   */
  public static SendVerifyCodePresenter newInstance(SendVerifyCodeInteractor interactor) {
    return new SendVerifyCodePresenter(interactor);
  }
}
