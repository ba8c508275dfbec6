/*
 * Hands ValidateVerifyCodeActivity a VerifyCodePresenter by pulling one from a Provider and
 * assigning it to the codePresenter field.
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
public final class ValidateVerifyCodeActivity_MembersInjector implements MembersInjector<ValidateVerifyCodeActivity> {
  private final Provider<VerifyCodePresenter> codePresenterProvider;

  /**
   * Stores the provider for later; nothing is fetched at construction.
   */
  public ValidateVerifyCodeActivity_MembersInjector(Provider<VerifyCodePresenter> codePresenterProvider) {
    this.codePresenterProvider = codePresenterProvider;
  }

  @Override
  public void injectMembers(ValidateVerifyCodeActivity instance) {
    injectCodePresenter(instance, codePresenterProvider.get());
  }

  /**
   * Overwrites codePresenter on each call with no check on the value, so repeated injection
   * replaces the earlier presenter.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.ValidateVerifyCodeActivity.codePresenter")
  public static void injectCodePresenter(ValidateVerifyCodeActivity instance, VerifyCodePresenter codePresenter) {
    instance.codePresenter = codePresenter;
  }
}
