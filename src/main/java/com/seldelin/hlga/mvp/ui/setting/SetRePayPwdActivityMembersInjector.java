/*
 * Injects a PayPasswordPresenter into the payPasswordPresenter field of SetRePayPwdActivity.
 * injectMembers pulls one value from the provider stored at construction and delegates the write
 * to the static setter.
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
public final class SetRePayPwdActivityMembersInjector implements MembersInjector<SetRePayPwdActivity> {
  @Override
  public void injectMembers(SetRePayPwdActivity instance) {
    injectPayPasswordPresenter(instance, presenterProvider.get());
  }

  private Provider<PayPasswordPresenter> presenterProvider;

  public SetRePayPwdActivityMembersInjector(Provider<PayPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * The string must match the field written below. This setter can also be called outside
   * injection to supply a presenter directly.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.SetRePayPwdActivity.payPasswordPresenter")
  public static void injectPayPasswordPresenter(
      SetRePayPwdActivity instance, PayPasswordPresenter presenter) {
    instance.payPasswordPresenter = presenter;
  }
}
