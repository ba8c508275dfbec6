package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.HomePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentScrollerPagerMembersInjector implements MembersInjector<HomeFragmentScrollerPager> {
  /**
   * Writes HomeFragmentScrollerPager.homePresenter directly. The field must stay non-private and
   * keep the name in its signature.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScrollerPager.homePresenter")
  public static void injectHomePresenter(HomeFragmentScrollerPager instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
