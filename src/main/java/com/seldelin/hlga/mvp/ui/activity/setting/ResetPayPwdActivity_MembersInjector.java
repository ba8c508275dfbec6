/*
 * Supplies ResetPayPwdActivity's presenter field with a PayPwdPresenter from mvp.impl, read from a
 * Provider when injectMembers is called.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import com.seldelin.hlga.mvp.impl.PayPwdPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ResetPayPwdActivity_MembersInjector implements MembersInjector<ResetPayPwdActivity> {
  private final Provider<PayPwdPresenter> presenterProvider;

  /**
   * No presenter is requested until injection, so building this object does nothing beyond storing
   * the provider.
   */
  public ResetPayPwdActivity_MembersInjector(Provider<PayPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ResetPayPwdActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and tied to one field, so callers can set just this field. Each call replaces the
   * previous value.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.ResetPayPwdActivity.presenter")
  public static void injectPresenter(ResetPayPwdActivity instance, PayPwdPresenter presenter) {
    instance.presenter = presenter;
  }
}
