/*
 * Sets SetPayPwdActivity.payPasswordPresenter from a Provider of PayPasswordPresenter. The
 * constructor only keeps the provider. Nothing is fetched until injectMembers, which calls get
 * once and passes the result to the static setter.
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
public final class SetPayPwdActivityMembersInjector implements MembersInjector<SetPayPwdActivity> {
  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    // Each call writes over any earlier value, so a second injection replaces the presenter.
    injectPayPasswordPresenter(instance, presenterProvider.get());
  }

  private Provider<PayPasswordPresenter> presenterProvider;

  /**
   * A null provider is accepted here and fails only when get is called.
   */
  public SetPayPwdActivityMembersInjector(Provider<PayPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * The string must name SetPayPwdActivity.payPasswordPresenter, the field assigned below, which must not be
   * private.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.SetPayPwdActivity.payPasswordPresenter")
  public static void injectPayPasswordPresenter(
      SetPayPwdActivity instance, PayPasswordPresenter presenter) {
    instance.payPasswordPresenter = presenter;
  }
}
