/*
 * Dagger factory for PayPasswordPresenter. It stores a Provider of PayPasswordInteractor, and each
 * get() pulls one interactor and builds a fresh presenter through newInstance. create() wraps the
 * provider without invoking it.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.PayPasswordInteractor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayPasswordPresenter_Factory implements Factory<PayPasswordPresenter> {
  private final Provider<PayPasswordInteractor> interactorProvider;

  public PayPasswordPresenter_Factory(Provider<PayPasswordInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PayPasswordPresenter get() {
    // A new presenter is returned on every call; whether interactors are shared depends on the
    // provider's scope.
    return newInstance(interactorProvider.get());
  }

  public static PayPasswordPresenter_Factory create(
      Provider<PayPasswordInteractor> interactorProvider) {
    return new PayPasswordPresenter_Factory(interactorProvider);
  }

  public static PayPasswordPresenter newInstance(PayPasswordInteractor interactor) {
    return new PayPasswordPresenter(interactor);
  }
}
