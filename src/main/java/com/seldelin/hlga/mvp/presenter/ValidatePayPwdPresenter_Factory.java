/*
 * Dagger factory for ValidatePayPwdPresenter: get() takes a ValidatePayPwdInteractor from the
 * injected provider and passes it to the presenter's constructor. The static create and
 * newInstance methods let callers build either object directly.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.ValidatePayPwdInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ValidatePayPwdPresenter_Factory implements Factory<ValidatePayPwdPresenter> {
  private final Provider<ValidatePayPwdInteractor> interactorProvider;

  public ValidatePayPwdPresenter_Factory(Provider<ValidatePayPwdInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ValidatePayPwdPresenter get() {
    // This builds a new presenter on every call, and the provider is asked each time.
    return newInstance(interactorProvider.get());
  }

  public static ValidatePayPwdPresenter_Factory create(
      Provider<ValidatePayPwdInteractor> interactorProvider) {
    return new ValidatePayPwdPresenter_Factory(interactorProvider);
  }

  public static ValidatePayPwdPresenter newInstance(ValidatePayPwdInteractor interactor) {
    return new ValidatePayPwdPresenter(interactor);
  }
}
