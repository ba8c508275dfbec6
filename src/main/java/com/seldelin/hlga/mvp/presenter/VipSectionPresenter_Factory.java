/*
 * Dagger factory for VipSectionPresenter: get() takes a VipSectionInteractor from the injected
 * provider and passes it to the presenter's constructor. The static create and newInstance methods
 * build either object without a component.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.VipSectionInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VipSectionPresenter_Factory implements Factory<VipSectionPresenter> {
  private final Provider<VipSectionInteractor> interactorProvider;

  public VipSectionPresenter_Factory(Provider<VipSectionInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VipSectionPresenter get() {
    // Each call builds a new presenter, and the provider is asked each time.
    return newInstance(interactorProvider.get());
  }

  public static VipSectionPresenter_Factory create(
      Provider<VipSectionInteractor> interactorProvider) {
    return new VipSectionPresenter_Factory(interactorProvider);
  }

  public static VipSectionPresenter newInstance(VipSectionInteractor interactor) {
    return new VipSectionPresenter(interactor);
  }
}
