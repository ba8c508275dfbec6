/*
 * Sets the presenter field of a UserInfoActivity: injectMembers takes a presenter from the
 * provider and passes it to the static injectPresenter, which assigns the field directly. Callers
 * can also use injectPresenter alone with a presenter they already have.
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
public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public UserInfoActivity_MembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on the
    // provider given to the constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.user.UserInfoActivity.presenter")
  public static void injectPresenter(UserInfoActivity instance, UserInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
