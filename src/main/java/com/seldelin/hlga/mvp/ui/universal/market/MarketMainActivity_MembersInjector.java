/*
 * A Dagger members injector for MarketMainActivity. It holds a provider for the presenter, and
 * injectMembers gets an instance from it and writes that instance into the activity's
 * marketMainPresenter field.
 */
package com.seldelin.hlga.mvp.ui.universal.market;

import com.seldelin.hlga.mvp.presenter.MarketMainPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MarketMainActivity_MembersInjector implements MembersInjector<MarketMainActivity> {
  private final Provider<MarketMainPresenter> marketMainPresenterProvider;

  public MarketMainActivity_MembersInjector(
      Provider<MarketMainPresenter> marketMainPresenterProvider) {
    this.marketMainPresenterProvider = marketMainPresenterProvider;
  }

  @Override
  public void injectMembers(MarketMainActivity instance) {
    // Calls the provider each time; whether that yields a new presenter depends on the provider's
    // scope.
    injectMarketMainPresenter(instance, marketMainPresenterProvider.get());
  }

  /**
   * Static so the field can also be set directly; the annotation records which field this writes.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.universal.market.MarketMainActivity.marketMainPresenter")
  public static void injectMarketMainPresenter(MarketMainActivity instance,
      MarketMainPresenter marketMainPresenter) {
    // A plain field write, so marketMainPresenter cannot be private.
    instance.marketMainPresenter = marketMainPresenter;
  }
}
