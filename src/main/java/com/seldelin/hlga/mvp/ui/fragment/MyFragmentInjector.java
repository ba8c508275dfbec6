/*
 * Dagger members injector for MyFragment: injectMembers takes a UserInfoPresenter from the
 * provider on each call and writes it into the fragment's userInfoPresenter field.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyFragmentInjector implements MembersInjector<MyFragment> {
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public MyFragmentInjector(Provider<UserInfoPresenter> userInfoPresenterProvider) {
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public void injectMembers(MyFragment instance) {
    injectUserInfoPresenter(instance, userInfoPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.MyFragment.userInfoPresenter")
  public static void injectUserInfoPresenter(MyFragment instance, UserInfoPresenter userInfoPresenter) {
    // This is a direct field write, so userInfoPresenter must stay non-private and reachable from
    // this package.
    instance.userInfoPresenter = userInfoPresenter;
  }
}
