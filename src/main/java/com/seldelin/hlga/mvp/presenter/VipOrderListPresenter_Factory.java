/*
 * Dagger factory for VipOrderListPresenter: get() pulls a VipOrderListInteractor from the injected
 * provider and constructs the presenter with it. The static create and newInstance methods build
 * the factory or the presenter directly.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.VipOrderListInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VipOrderListPresenter_Factory implements Factory<VipOrderListPresenter> {
  private final Provider<VipOrderListInteractor> interactorProvider;

  public VipOrderListPresenter_Factory(Provider<VipOrderListInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VipOrderListPresenter get() {
    // A new presenter is built on each call, and the provider is asked each time.
    return newInstance(interactorProvider.get());
  }

  public static VipOrderListPresenter_Factory create(
      Provider<VipOrderListInteractor> interactorProvider) {
    return new VipOrderListPresenter_Factory(interactorProvider);
  }

  public static VipOrderListPresenter newInstance(VipOrderListInteractor interactor) {
    return new VipOrderListPresenter(interactor);
  }
}
