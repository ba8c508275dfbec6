package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ModifyLoginPwdActivityMembersInjector implements MembersInjector<ModifyLoginPwdActivity> {
  @Override
  public void injectMembers(ModifyLoginPwdActivity instance) {
    // The provider is queried each time the activity is injected.
    injectLoginPresenter(instance, mPresenterProvider.get());
  }

  private Provider<LoginPresenter> mPresenterProvider;

  public ModifyLoginPwdActivityMembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The field is presenter, while the method is named after its LoginPresenter type. The
   * signature string must keep naming the real field.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.ModifyLoginPwdActivity.presenter")
  public static void injectLoginPresenter(
      ModifyLoginPwdActivity instance, LoginPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
