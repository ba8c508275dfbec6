/*
 * Fills LogoutActivity's presenter with a LoginPresenter from the mvp.presenter package. This is a
 * different class from the mvp.impl LoginPresenter that SafeCenterActivity receives.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import com.seldelin.hlga.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  /**
   * Only the provider is stored here; get runs inside injectMembers.
   */
  public LogoutActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, replacing any previous value.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.user.LogoutActivity.presenter")
  public static void injectPresenter(LogoutActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
