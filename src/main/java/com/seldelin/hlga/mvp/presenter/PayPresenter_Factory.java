/*
 * Dagger factory that builds PayPresenter instances from a Provider of PayInteractor.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.PayInteractor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final Provider<PayInteractor> interactorProvider;

  public PayPresenter_Factory(Provider<PayInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PayPresenter get() {
    // Each call asks the provider for an interactor and constructs a new presenter, so no instance
    // is cached here.
    return newInstance(interactorProvider.get());
  }

  public static PayPresenter_Factory create(Provider<PayInteractor> interactorProvider) {
    return new PayPresenter_Factory(interactorProvider);
  }

  /**
   * Shared construction path used by get(); it can also be called directly with an interactor and
   * no provider.
   */
  public static PayPresenter newInstance(PayInteractor interactor) {
    return new PayPresenter(interactor);
  }
}
