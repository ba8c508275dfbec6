/*
 * Writes a PayPwdPresenter into SetPayPwdActivity's payPresenter field. This class comes from the
 * mvp.presenter package, not the mvp.impl class of the same simple name that the modify and reset
 * screens receive.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import com.seldelin.hlga.mvp.presenter.PayPwdPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SetPayPwdActivity_MembersInjector implements MembersInjector<SetPayPwdActivity> {
  private final Provider<PayPwdPresenter> payPresenterProvider;

  /**
   * Only the provider is kept here; get runs inside injectMembers.
   */
  public SetPayPwdActivity_MembersInjector(Provider<PayPwdPresenter> payPresenterProvider) {
    this.payPresenterProvider = payPresenterProvider;
  }

  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    injectPayPresenter(instance, payPresenterProvider.get());
  }

  /**
   * A plain assignment that overwrites any presenter already in the field.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.setting.SetPayPwdActivity.payPresenter")
  public static void injectPayPresenter(SetPayPwdActivity instance, PayPwdPresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }
}
