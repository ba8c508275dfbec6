/*
 * Dagger factory creating RechargePresenter instances from a Provider of RechargeInteractor.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.RechargeInteractor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final Provider<RechargeInteractor> interactorProvider;

  public RechargePresenter_Factory(Provider<RechargeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RechargePresenter get() {
    // Every call obtains an interactor from the provider and constructs a separate presenter, so
    // callers never share an instance through this factory.
    return newInstance(interactorProvider.get());
  }

  public static RechargePresenter_Factory create(Provider<RechargeInteractor> interactorProvider) {
    return new RechargePresenter_Factory(interactorProvider);
  }

  /**
   * Direct construction from a ready interactor, used by get() and callable without a provider.
   */
  public static RechargePresenter newInstance(RechargeInteractor interactor) {
    return new RechargePresenter(interactor);
  }
}
