/*
 * Dagger factory that produces TabItemsPresenter instances from a TabApi provider.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mvp.interactor.TabApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TabItemsPresenter_Factory implements Factory<TabItemsPresenter> {
  /**
   * A provider is kept rather than a TabApi, so the interactor is resolved at each get() call.
   */
  private final Provider<TabApi> interactorProvider;

  public TabItemsPresenter_Factory(Provider<TabApi> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TabItemsPresenter get() {
    // Builds a new presenter per call with the TabApi the provider returns.
    return newInstance(interactorProvider.get());
  }

  /**
   * Static helper that wraps a provider in a new factory.
   */
  public static TabItemsPresenter_Factory create(Provider<TabApi> interactorProvider) {
    return new TabItemsPresenter_Factory(interactorProvider);
  }

  public static TabItemsPresenter newInstance(TabApi interactor) {
    return new TabItemsPresenter(interactor);
  }
}
