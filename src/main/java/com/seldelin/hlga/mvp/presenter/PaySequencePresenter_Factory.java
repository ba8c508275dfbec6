/*
 * Dagger factory producing PaySequencePresenter instances from a Provider of
 * PaySequenceInteractor.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.PaySequenceInteractor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaySequencePresenter_Factory implements Factory<PaySequencePresenter> {
  private final Provider<PaySequenceInteractor> interactorProvider;

  public PaySequencePresenter_Factory(Provider<PaySequenceInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PaySequencePresenter get() {
    // Pulls a fresh interactor from the provider on every call and wraps it in a new presenter;
    // nothing is reused between calls.
    return newInstance(interactorProvider.get());
  }

  public static PaySequencePresenter_Factory create(Provider<PaySequenceInteractor> interactorProvider) {
    return new PaySequencePresenter_Factory(interactorProvider);
  }

  /**
   * Builds the presenter directly from an interactor; get() routes through here as well.
   */
  public static PaySequencePresenter newInstance(PaySequenceInteractor interactor) {
    return new PaySequencePresenter(interactor);
  }
}
