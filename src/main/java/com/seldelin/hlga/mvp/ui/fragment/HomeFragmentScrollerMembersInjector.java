/*
 * Supplies a HomeFragmentScroller with its homePresenter field. The Provider passed to the
 * constructor is queried once for each injectMembers call. The static injectHomePresenter performs
 * the plain field write, which also lets code outside Dagger set the presenter.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.HomePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentScrollerMembersInjector implements MembersInjector<HomeFragmentScroller> {
  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragmentScrollerMembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  @Override
  public void injectMembers(HomeFragmentScroller instance) {
    // Calling injectMembers a second time replaces the field with a second get() result.
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScroller.homePresenter")
  public static void injectHomePresenter(HomeFragmentScroller instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
