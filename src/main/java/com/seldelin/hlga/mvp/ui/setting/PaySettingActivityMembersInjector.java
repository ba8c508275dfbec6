/*
 * Supplies a PaySettingActivity with the PayPasswordPresenter it keeps in payPasswordPresenter.
 * The injector holds a provider from its constructor. injectMembers asks that provider for a value
 * at call time, not at construction, and passes the value to the static setter that writes the
 * field.
 */
package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaySettingActivityMembersInjector implements MembersInjector<PaySettingActivity> {
  @Override
  public void injectMembers(PaySettingActivity instance) {
    // If get throws, the field is left unchanged.
    injectPayPasswordPresenter(instance, payPasswordPresenterProvider.get());
  }

  private Provider<PayPasswordPresenter> payPasswordPresenterProvider;

  public PaySettingActivityMembersInjector(
      Provider<PayPasswordPresenter> payPasswordPresenterProvider) {
    this.payPasswordPresenterProvider = payPasswordPresenterProvider;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.PaySettingActivity.payPasswordPresenter")
  public static void injectPayPasswordPresenter(
      PaySettingActivity instance, PayPasswordPresenter payPasswordPresenter) {
    instance.payPasswordPresenter = payPasswordPresenter;
  }
}
