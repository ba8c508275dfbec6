/*
 * Injects the presenter field of ResetRePayPwdActivity, typed PayPasswordPresenter. injectMembers
 * gets a value from the stored provider and hands it to the static setter. Whether that value is a
 * fresh or shared presenter depends on the provider.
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
public final class ResetRePayPwdActivityMembersInjector implements MembersInjector<ResetRePayPwdActivity> {
  @Override
  public void injectMembers(ResetRePayPwdActivity instance) {
    injectPayPasswordPresenter(instance, presenterProvider.get());
  }

  private Provider<PayPasswordPresenter> presenterProvider;

  public ResetRePayPwdActivityMembersInjector(Provider<PayPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Passing null as the instance throws NullPointerException at the assignment.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.ResetRePayPwdActivity.presenter")
  public static void injectPayPasswordPresenter(
      ResetRePayPwdActivity instance, PayPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
