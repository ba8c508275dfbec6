/*
 * Sets two fields on ValidatePayPwdActivity, both from the mvp.presenter package and both read
 * from Providers. payPresenter gets a PayPwdPresenter, and validatePresenter gets a
 * ValidatePayPwdPresenter.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import com.seldelin.hlga.mvp.presenter.PayPwdPresenter;
import com.seldelin.hlga.mvp.presenter.ValidatePayPwdPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ValidatePayPwdActivity_MembersInjector implements MembersInjector<ValidatePayPwdActivity> {
  private final Provider<PayPwdPresenter> payPresenterProvider;
  private final Provider<ValidatePayPwdPresenter> validatePresenterProvider;

  /**
   * The parameter order matches the field order, pay first and validate second. Both are stored
   * without being read.
   */
  public ValidatePayPwdActivity_MembersInjector(Provider<PayPwdPresenter> payPresenterProvider, Provider<ValidatePayPwdPresenter> validatePresenterProvider) {
    this.payPresenterProvider = payPresenterProvider;
    this.validatePresenterProvider = validatePresenterProvider;
  }

  /**
   * Makes two get calls per injection, pay first. If that call throws, validatePresenter is not
   * written.
   */
  @Override
  public void injectMembers(ValidatePayPwdActivity instance) {
    injectPayPresenter(instance, payPresenterProvider.get());
    injectValidatePresenter(instance, validatePresenterProvider.get());
  }

  /**
   * The field writes are direct and unchecked, so a null from either provider is stored as is.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.ValidatePayPwdActivity.payPresenter")
  public static void injectPayPresenter(ValidatePayPwdActivity instance, PayPwdPresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }

  /**
   * Sets validatePresenter alone and leaves payPresenter as it was.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.ValidatePayPwdActivity.validatePresenter")
  public static void injectValidatePresenter(ValidatePayPwdActivity instance, ValidatePayPwdPresenter validatePresenter) {
    instance.validatePresenter = validatePresenter;
  }
}
