/*
 * Fills ModifyPayPwdActivity's presenter with a PayPwdPresenter from the mvp.impl package, taken
 * from a Provider during injectMembers.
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
public final class ModifyPayPwdActivity_MembersInjector implements MembersInjector<ModifyPayPwdActivity> {
  private final Provider<PayPwdPresenter> presenterProvider;

  /**
   * Construction only saves the provider. The presenter is requested later, once per injectMembers
   * call.
   */
  public ModifyPayPwdActivity_MembersInjector(Provider<PayPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ModifyPayPwdActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the given presenter straight into the field; a null argument is stored as is.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.ModifyPayPwdActivity.presenter")
  public static void injectPresenter(ModifyPayPwdActivity instance, PayPwdPresenter presenter) {
    instance.presenter = presenter;
  }
}
