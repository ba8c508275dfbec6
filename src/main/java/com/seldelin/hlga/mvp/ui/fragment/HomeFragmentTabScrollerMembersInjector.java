/*
 * Sets the homePresenter field of a HomeFragmentTabScroller. injectMembers pulls a HomePresenter
 * from the Provider given at construction and passes it to the static injectHomePresenter, which
 * assigns it as given, with no checks.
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
public final class HomeFragmentTabScrollerMembersInjector implements MembersInjector<HomeFragmentTabScroller> {
  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragmentTabScrollerMembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  @Override
  public void injectMembers(HomeFragmentTabScroller instance) {
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeFragmentTabScroller.homePresenter")
  public static void injectHomePresenter(HomeFragmentTabScroller instance, HomePresenter homePresenter) {
    // Overwrites any presenter the fragment already holds.
    instance.homePresenter = homePresenter;
  }
}
