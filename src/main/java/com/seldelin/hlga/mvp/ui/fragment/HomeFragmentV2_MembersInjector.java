/*
 * Dagger members injector for HomeFragmentV2 that fills its four presenter fields (home, advert,
 * message and resource) from separate providers. injectMembers fetches one instance from each
 * provider and passes it to a static setter that writes the field directly. The static setters can
 * also be called on their own, with any instance and presenter.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.d.AdvPresenter;
import com.seldelin.hlga.mvp.d.HomePresenter;
import com.seldelin.hlga.mvp.d.MsgPresenter;
import com.seldelin.hlga.mvp.d.ResourcePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentV2_MembersInjector implements MembersInjector<HomeFragmentV2> {
  /**
   * The providers are kept and queried on every injectMembers call, not once at construction.
   */
  private final Provider<HomePresenter> homePresenterProvider;
  private final Provider<AdvPresenter> advPresenterProvider;
  private final Provider<MsgPresenter> msgPresenterProvider;
  private final Provider<ResourcePresenter> resourcePresenterProvider;

  public HomeFragmentV2_MembersInjector(Provider<HomePresenter> homePresenterProvider, Provider<AdvPresenter> advPresenterProvider, Provider<MsgPresenter> msgPresenterProvider, Provider<ResourcePresenter> resourcePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.advPresenterProvider = advPresenterProvider;
    this.msgPresenterProvider = msgPresenterProvider;
    this.resourcePresenterProvider = resourcePresenterProvider;
  }

  @Override
  public void injectMembers(HomeFragmentV2 instance) {
    // The four fields are set one after another, and no setter reads another's result.
    injectHomePresenter(instance, homePresenterProvider.get());
    injectAdvPresenter(instance, advPresenterProvider.get());
    injectMsgPresenter(instance, msgPresenterProvider.get());
    injectResourcePresenter(instance, resourcePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeFragmentV2.homePresenter")
  public static void injectHomePresenter(HomeFragmentV2 instance, HomePresenter homePresenter) {
    // These are plain field writes: homePresenter and the other three fields must stay non-private
    // so this same-package class can set them.
    instance.homePresenter = homePresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeFragmentV2.advPresenter")
  public static void injectAdvPresenter(HomeFragmentV2 instance, AdvPresenter advPresenter) {
    instance.advPresenter = advPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeFragmentV2.msgPresenter")
  public static void injectMsgPresenter(HomeFragmentV2 instance, MsgPresenter msgPresenter) {
    instance.msgPresenter = msgPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeFragmentV2.resourcePresenter")
  public static void injectResourcePresenter(HomeFragmentV2 instance, ResourcePresenter resourcePresenter) {
    instance.resourcePresenter = resourcePresenter;
  }
}
