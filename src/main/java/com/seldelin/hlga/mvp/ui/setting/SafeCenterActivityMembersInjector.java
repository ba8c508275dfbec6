/*
 * Fills two fields of a SafeCenterActivity: decorationPresenter from a DecorationPresenter
 * provider and loginPresenter from a LoginPresenter provider. Both providers are set in the
 * constructor. injectMembers reads each provider once, then hands each value to its own static
 * setter.
 */
package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SafeCenterActivityMembersInjector implements MembersInjector<SafeCenterActivity> {
  @Override
  public void injectMembers(SafeCenterActivity instance) {
    // The decoration presenter goes first, so if its provider throws, loginPresenter is never set.
    injectDecorationPresenter(instance, presenterProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  private Provider<DecorationPresenter> presenterProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * The two providers differ in type, so swapping the arguments fails to compile.
   */
  public SafeCenterActivityMembersInjector(Provider<DecorationPresenter> presenterProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.SafeCenterActivity.decorationPresenter")
  public static void injectDecorationPresenter(
      SafeCenterActivity instance, DecorationPresenter decorationPresenter) {
    instance.decorationPresenter = decorationPresenter;
  }

  /**
   * Each setter writes one field, so either can be called alone.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.SafeCenterActivity.loginPresenter")
  public static void injectLoginPresenter(
      SafeCenterActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
