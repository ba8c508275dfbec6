/*
 * Fills the three presenter fields of a SplashActivity from injected providers. injectMembers
 * takes one instance from each Provider and writes it straight into the field named in the
 * matching InjectedFieldSignature, in the order version, adv, tab items. The static inject methods
 * also work on their own, so one field can be set without the others. The assignments need those
 * fields to be reachable from this package.
 */
package com.seldelin.hlga.mvp.ui;

import com.seldelin.hlga.mvp.presenter.AdvPresenter;
import com.seldelin.hlga.mvp.presenter.TabItemsPresenter;
import com.seldelin.hlga.mvp.presenter.VersionPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * The providers are stored as given and read only inside injectMembers, once each per call.
   */
  private final Provider<VersionPresenter> versionPresenterProvider;
  private final Provider<AdvPresenter> advPresenterProvider;
  private final Provider<TabItemsPresenter> tabItemsPresenterProvider;

  public SplashActivity_MembersInjector(Provider<VersionPresenter> versionPresenterProvider, Provider<AdvPresenter> advPresenterProvider, Provider<TabItemsPresenter> tabItemsPresenterProvider) {
    this.versionPresenterProvider = versionPresenterProvider;
    this.advPresenterProvider = advPresenterProvider;
    this.tabItemsPresenterProvider = tabItemsPresenterProvider;
  }

  /**
   * Calling this again replaces all three fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectVersionPresenter(instance, versionPresenterProvider.get());
    injectAdvPresenter(instance, advPresenterProvider.get());
    injectTabItemsPresenter(instance, tabItemsPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.SplashActivity.versionPresenter")
  public static void injectVersionPresenter(SplashActivity instance, VersionPresenter versionPresenter) {
    instance.versionPresenter = versionPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.SplashActivity.advPresenter")
  public static void injectAdvPresenter(SplashActivity instance, AdvPresenter advPresenter) {
    instance.advPresenter = advPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.SplashActivity.tabItemsPresenter")
  public static void injectTabItemsPresenter(SplashActivity instance, TabItemsPresenter tabItemsPresenter) {
    instance.tabItemsPresenter = tabItemsPresenter;
  }
}
