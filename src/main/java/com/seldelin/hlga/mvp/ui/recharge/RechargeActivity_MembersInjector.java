/*
 * Dagger-generated injector for RechargeActivity. injectMembers takes one presenter from the
 * stored provider and passes it to the static injectPresenter, which writes it straight into the
 * activity's package-visible field.
 */
package com.seldelin.hlga.mvp.ui.recharge;

import com.seldelin.hlga.mvp.presenter.RechargePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger injector that sets RechargeActivity.rechargePresenter. Each injectMembers call asks the provider
 * again, so the provider's scope decides whether presenters are shared.
 */
@QualifierMetadata
@DaggerGenerated
public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargePresenter> rechargePresenterProvider;

  public RechargeActivity_MembersInjector(Provider<RechargePresenter> rechargePresenterProvider) {
    this.rechargePresenterProvider = rechargePresenterProvider;
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    injectPresenter(instance, rechargePresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.recharge.RechargeActivity.rechargePresenter")
  public static void injectPresenter(RechargeActivity instance, RechargePresenter presenter) {
    // Assigns without any check, so a null presenter is stored as is. The static form lets other
    // generated code set the field without an injector instance.
    instance.rechargePresenter = presenter;
  }
}
