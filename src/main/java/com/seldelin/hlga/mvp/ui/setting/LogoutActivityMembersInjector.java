/*
 * Assigns a LoginPresenter into a LogoutActivity. The stored provider is read once per
 * injectMembers call, and the result goes through the static setter, which writes the
 * loginPresenter field directly.
 */
package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LogoutActivityMembersInjector implements MembersInjector<LogoutActivity> {
  @Override
  public void injectMembers(LogoutActivity instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * There is no null check here: a null provider only fails later, with a NullPointerException
   * when injectMembers calls get.
   */
  public LogoutActivityMembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.LogoutActivity.loginPresenter")
  public static void injectLoginPresenter(
      LogoutActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
