/*
 * Injects a PayPasswordPresenter into the presenter field of ModifyRePayPwdActivity. Construction
 * stores the provider, and each injectMembers call takes one value from it and routes it through
 * the static setter.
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
public final class ModifyRePayPwdActivityMembersInjector implements MembersInjector<ModifyRePayPwdActivity> {
  @Override
  public void injectMembers(ModifyRePayPwdActivity instance) {
    injectPayPasswordPresenter(instance, presenterProvider.get());
  }

  private Provider<PayPasswordPresenter> presenterProvider;

  public ModifyRePayPwdActivityMembersInjector(
      Provider<PayPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * The string names ModifyRePayPwdActivity.presenter, which must stay non-private and reachable
   * from this package for the assignment below to compile.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.ModifyRePayPwdActivity.presenter")
  public static void injectPayPasswordPresenter(
      ModifyRePayPwdActivity instance, PayPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
