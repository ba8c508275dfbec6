/*
 * Injects two presenters into SafeCenterActivity, each read from its own Provider. A
 * PayPwdPresenter from mvp.impl goes into payPresenter, and a LoginPresenter from mvp.impl goes
 * into safePresenter.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import com.seldelin.hlga.mvp.impl.LoginPresenter;
import com.seldelin.hlga.mvp.impl.PayPwdPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SafeCenterActivity_MembersInjector implements MembersInjector<SafeCenterActivity> {
  private final Provider<PayPwdPresenter> payPresenterProvider;
  private final Provider<LoginPresenter> safePresenterProvider;

  /**
   * The argument order is pay provider, then login provider. Swapping them would not compile,
   * since their types differ.
   */
  public SafeCenterActivity_MembersInjector(Provider<PayPwdPresenter> payPresenterProvider, Provider<LoginPresenter> safePresenterProvider) {
    this.payPresenterProvider = payPresenterProvider;
    this.safePresenterProvider = safePresenterProvider;
  }

  /**
   * Sets payPresenter first and safePresenter second, calling each provider's get once per call.
   * If the first get throws, safePresenter is left untouched.
   */
  @Override
  public void injectMembers(SafeCenterActivity instance) {
    injectPayPresenter(instance, payPresenterProvider.get());
    injectSafePresenter(instance, safePresenterProvider.get());
  }

  /**
   * Each static helper targets one field, so either presenter can be replaced on its own.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.SafeCenterActivity.payPresenter")
  public static void injectPayPresenter(SafeCenterActivity instance, PayPwdPresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.SafeCenterActivity.safePresenter")
  public static void injectSafePresenter(SafeCenterActivity instance, LoginPresenter safePresenter) {
    instance.safePresenter = safePresenter;
  }
}
