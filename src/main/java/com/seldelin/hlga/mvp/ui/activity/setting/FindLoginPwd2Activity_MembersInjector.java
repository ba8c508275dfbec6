/*
 * Injects a LoginPwdPresenter into FindLoginPwd2Activity's presenter field, fetching it from the
 * provider each time injectMembers runs.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import com.seldelin.hlga.mvp.presenter.LoginPwdPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FindLoginPwd2Activity_MembersInjector implements MembersInjector<FindLoginPwd2Activity> {
  private final Provider<LoginPwdPresenter> presenterProvider;

  /**
   * Only the provider is fixed here. The provider decides which presenter object comes back on
   * each get.
   */
  public FindLoginPwd2Activity_MembersInjector(Provider<LoginPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FindLoginPwd2Activity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A static helper that overwrites the field on every call, so a second injection replaces the
   * earlier presenter.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.FindLoginPwd2Activity.presenter")
  public static void injectPresenter(FindLoginPwd2Activity instance, LoginPwdPresenter presenter) {
    instance.presenter = presenter;
  }
}
