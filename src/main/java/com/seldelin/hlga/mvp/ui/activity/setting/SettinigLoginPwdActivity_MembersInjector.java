/*
 * Fills SettinigLoginPwdActivity's two presenter fields from two separate Providers.
 * passwordPresenter gets a LoginPwdPresenter, and codePresenter gets a VerifyCodePresenter.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import com.seldelin.hlga.mvp.presenter.LoginPwdPresenter;
import com.seldelin.hlga.mvp.presenter.VerifyCodePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettinigLoginPwdActivity_MembersInjector implements MembersInjector<SettinigLoginPwdActivity> {
  private final Provider<LoginPwdPresenter> passwordPresenterProvider;
  private final Provider<VerifyCodePresenter> codePresenterProvider;

  /**
   * The constructor only records both providers, so no presenter is fetched until injectMembers
   * runs.
   */
  public SettinigLoginPwdActivity_MembersInjector(Provider<LoginPwdPresenter> passwordPresenterProvider, Provider<VerifyCodePresenter> codePresenterProvider) {
    this.passwordPresenterProvider = passwordPresenterProvider;
    this.codePresenterProvider = codePresenterProvider;
  }

  /**
   * The password presenter is set before the code presenter, with each provider queried once. An
   * exception from the first get leaves codePresenter unset.
   */
  @Override
  public void injectMembers(SettinigLoginPwdActivity instance) {
    injectPasswordPresenter(instance, passwordPresenterProvider.get());
    injectCodePresenter(instance, codePresenterProvider.get());
  }

  /**
   * Static per-field setters let each presenter be injected or replaced on its own. Neither checks
   * the value for null.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.SettinigLoginPwdActivity.passwordPresenter")
  public static void injectPasswordPresenter(SettinigLoginPwdActivity instance, LoginPwdPresenter passwordPresenter) {
    instance.passwordPresenter = passwordPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.SettinigLoginPwdActivity.codePresenter")
  public static void injectCodePresenter(SettinigLoginPwdActivity instance, VerifyCodePresenter codePresenter) {
    instance.codePresenter = codePresenter;
  }
}
