/*
 * Dagger factory for OpenAccessPresenter, which has no dependencies. create() hands out one lazily
 * built shared factory, and get() or newInstance() construct a fresh presenter each time.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenAccessPresenter_Factory implements Factory<OpenAccessPresenter> {
  @Override
  public OpenAccessPresenter get() {
    return newInstance();
  }

  public static OpenAccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenAccessPresenter newInstance() {
    return new OpenAccessPresenter();
  }

  /**
   * The JVM initialises this holder once, on first access, so INSTANCE is created at most once.
   */
  private static final class InstanceHolder {
    private static final OpenAccessPresenter_Factory INSTANCE = new OpenAccessPresenter_Factory();
  }
}
