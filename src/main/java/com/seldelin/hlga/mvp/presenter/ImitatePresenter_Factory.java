/*
 * Dagger factory for the dependency-free ImitatePresenter. create always returns the one factory
 * held by InstanceHolder, created when that class is first used, while get and newInstance build a
 * new presenter on each call.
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
public final class ImitatePresenter_Factory implements Factory<ImitatePresenter> {
  @Override
  public ImitatePresenter get() {
    return newInstance();
  }

  public static ImitatePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImitatePresenter newInstance() {
    return new ImitatePresenter();
  }

  private static final class InstanceHolder {
    private static final ImitatePresenter_Factory INSTANCE = new ImitatePresenter_Factory();
  }
}
