/*
 * Writes a PayPasswordPresenter into ResetPayPwdActivity.presenter. The provider passed to the
 * constructor is consulted on every injectMembers call, and the static setter does the one
 * assignment, so it can also be called directly.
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
public final class ResetPayPwdActivityMembersInjector implements MembersInjector<ResetPayPwdActivity> {
  @Override
  public void injectMembers(ResetPayPwdActivity instance) {
    injectPayPasswordPresenter(instance, presenterProvider.get());
  }

  private Provider<PayPasswordPresenter> presenterProvider;

  public ResetPayPwdActivityMembersInjector(Provider<PayPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Renaming the presenter field means updating both this string and the assignment.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.ResetPayPwdActivity.presenter")
  public static void injectPayPasswordPresenter(
      ResetPayPwdActivity instance, PayPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
