/*
 * Gives a HomeFragmentScrollerPager its HomePresenter. The stored Provider is asked for a
 * presenter each time injectMembers runs, and the value goes into the fragment's presenter field
 * through the static injectHomePresenter. The provider's binding therefore decides whether pagers
 * share one presenter.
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
public final class HomeFragmentScrollerPagerMembersInjector implements MembersInjector<HomeFragmentScrollerPager> {
  /**
   * Kept for the injector's lifetime and read only inside injectMembers.
   */
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragmentScrollerPagerMembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeFragmentScrollerPager instance) {
    injectHomePresenter(instance, presenterProvider.get());
  }

  /**
   * Writes HomeFragmentScrollerPager.presenter directly. The field must stay non-private and
   * keep the name in its signature.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScrollerPager.presenter")
  public static void injectHomePresenter(HomeFragmentScrollerPager instance, HomePresenter homePresenter) {
    instance.presenter = homePresenter;
  }
}
