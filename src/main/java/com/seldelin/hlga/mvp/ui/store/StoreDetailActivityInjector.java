/*
 * Fills the storeDetailPresenter field of a StoreDetailActivity from a provider of
 * StoreDetailPresenter. injectMembers takes one presenter from the provider per call and hands it
 * to the static injectDetailPresenter, which only assigns the field and can also be used on its
 * own with a ready presenter.
 */
package com.seldelin.hlga.mvp.ui.store;

import com.seldelin.hlga.mvp.presenter.StoreDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StoreDetailActivityInjector implements MembersInjector<StoreDetailActivity> {
  private final Provider<StoreDetailPresenter> storeDetailPresenterProvider;

  public StoreDetailActivityInjector(Provider<StoreDetailPresenter> storeDetailPresenterProvider) {
    this.storeDetailPresenterProvider = storeDetailPresenterProvider;
  }

  @Override
  public void injectMembers(StoreDetailActivity instance) {
    // A fresh get() per injection means sharing across activities depends on the provider's
    // binding.
    injectDetailPresenter(instance, storeDetailPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.store.StoreDetailActivity.storeDetailPresenter")
  public static void injectDetailPresenter(StoreDetailActivity instance,
      StoreDetailPresenter detailPresenter) {
    instance.storeDetailPresenter = detailPresenter;
  }
}
