/*
 * Gives ModifyNickNameActivity a UserInfoPresenter, read from a Provider and written into its
 * presenter field.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ModifyNickNameActivity_MembersInjector implements MembersInjector<ModifyNickNameActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  /**
   * Construction stores only the provider, so no presenter is fetched before injection.
   */
  public ModifyNickNameActivity_MembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ModifyNickNameActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * An unchecked direct assignment. Whether this activity and UserInfoActivity share one presenter
   * depends only on what their providers return.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.user.ModifyNickNameActivity.presenter")
  public static void injectPresenter(ModifyNickNameActivity instance, UserInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
