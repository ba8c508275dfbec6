/*
 * Takes a VerifyCodePresenter from a Provider, the same type the code-validation screen receives.
 * Here it is written to ValidateVerifyCodePayPwdActivity's field named presenter rather than
 * codePresenter.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import com.seldelin.hlga.mvp.presenter.VerifyCodePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ValidateVerifyCodePayPwdActivity_MembersInjector implements MembersInjector<ValidateVerifyCodePayPwdActivity> {
  private final Provider<VerifyCodePresenter> presenterProvider;

  /**
   * The provider is saved and queried once per injectMembers call.
   */
  public ValidateVerifyCodePayPwdActivity_MembersInjector(Provider<VerifyCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ValidateVerifyCodePayPwdActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field assignment: null passes through unchanged, and any earlier presenter is
   * replaced.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivity.presenter")
  public static void injectPresenter(ValidateVerifyCodePayPwdActivity instance, VerifyCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
