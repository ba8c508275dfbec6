/*
 * Gives ModifyLoginPwdActivity its LoginPwdPresenter by reading a Provider and writing the
 * activity's presenter field.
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
public final class ModifyLoginPwdActivity_MembersInjector implements MembersInjector<ModifyLoginPwdActivity> {
  private final Provider<LoginPwdPresenter> presenterProvider;

  /**
   * Keeps only the provider. get is called inside injectMembers, not here, so building this object
   * fetches no presenter.
   */
  public ModifyLoginPwdActivity_MembersInjector(Provider<LoginPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ModifyLoginPwdActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment with no checks. The InjectedFieldSignature annotation records which field
   * this method targets.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.ModifyLoginPwdActivity.presenter")
  public static void injectPresenter(ModifyLoginPwdActivity instance, LoginPwdPresenter presenter) {
    instance.presenter = presenter;
  }
}
