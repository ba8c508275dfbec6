/*
 * Injects the two presenter fields of a HomeFragment, a HomePresenter and a UserInfoPresenter,
 * each from its own Provider held since construction. injectMembers fetches both and writes them
 * through two static setters. Each setter only assigns its field, so either can be used alone.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.HomePresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public HomeFragmentMembersInjector(
      Provider<HomePresenter> presenterProvider,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The HomePresenter is assigned first and the UserInfoPresenter second, so if the first
    // provider throws, the second field is left untouched.
    injectHomePresenter(instance, presenterProvider.get());
    injectUserInfoPresenter(instance, userInfoPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeFragment.presenter")
  public static void injectHomePresenter(HomeFragment instance, HomePresenter homePresenter) {
    instance.presenter = homePresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeFragment.userInfoPresenter")
  public static void injectUserInfoPresenter(HomeFragment instance, UserInfoPresenter userInfoPresenter) {
    instance.userInfoPresenter = userInfoPresenter;
  }
}
