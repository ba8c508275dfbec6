/*
 * Dagger factory for NonPayPwdLimitsPresenter, which takes no dependencies. create() returns a
 * single shared factory instance, while get() and newInstance() build a new presenter on every
 * call.
 */
package com.seldelin.hlga.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonPayPwdLimitsPresenter_Factory implements Factory<NonPayPwdLimitsPresenter> {
  @Override
  public NonPayPwdLimitsPresenter get() {
    return newInstance();
  }

  public static NonPayPwdLimitsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NonPayPwdLimitsPresenter newInstance() {
    return new NonPayPwdLimitsPresenter();
  }

  /**
   * INSTANCE is created the first time create() touches this holder class, relying on the JVM's
   * one-time class initialisation.
   */
  private static final class InstanceHolder {
    private static final NonPayPwdLimitsPresenter_Factory INSTANCE = new NonPayPwdLimitsPresenter_Factory();
  }
}
