/*
 * Dagger factory for MarketMainPresenter, which takes no dependencies. create returns the single
 * factory kept in InstanceHolder, initialised on first use of that class, and get or newInstance
 * build a new presenter on each call.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketMainPresenter_Factory implements Factory<MarketMainPresenter> {
  @Override
  public MarketMainPresenter get() {
    return newInstance();
  }

  public static MarketMainPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketMainPresenter newInstance() {
    return new MarketMainPresenter();
  }

  private static final class InstanceHolder {
    private static final MarketMainPresenter_Factory INSTANCE = new MarketMainPresenter_Factory();
  }
}
