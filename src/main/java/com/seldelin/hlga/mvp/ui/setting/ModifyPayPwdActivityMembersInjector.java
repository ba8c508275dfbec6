/*
 * Gives a ModifyPayPwdActivity its presenter field, typed PayPasswordPresenter. injectMembers
 * fetches from the provider given at construction and forwards the value to the static setter. The
 * setter alone performs the write, so it can be called with any presenter.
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
public final class ModifyPayPwdActivityMembersInjector implements MembersInjector<ModifyPayPwdActivity> {
  @Override
  public void injectMembers(ModifyPayPwdActivity instance) {
    injectPayPasswordPresenter(instance, presenterProvider.get());
  }

  private Provider<PayPasswordPresenter> presenterProvider;

  public ModifyPayPwdActivityMembersInjector(
      Provider<PayPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Assigning to a null instance throws NullPointerException, while a null presenter is stored as
   * is.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.ModifyPayPwdActivity.presenter")
  public static void injectPayPasswordPresenter(
      ModifyPayPwdActivity instance, PayPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
