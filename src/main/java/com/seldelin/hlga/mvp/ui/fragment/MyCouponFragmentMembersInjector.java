/*
 * Injects a CouponPresenter into the presenter field of a MyCouponFragment. injectMembers takes
 * one instance from the Provider supplied at construction and hands it to the static
 * injectPresenter. That method's only work is the field assignment, so it also serves callers that
 * already hold a presenter.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.CouponPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyCouponFragmentMembersInjector implements MembersInjector<MyCouponFragment> {
  private final Provider<CouponPresenter> presenterProvider;

  public MyCouponFragmentMembersInjector(Provider<CouponPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyCouponFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.MyCouponFragment.presenter")
  public static void injectPresenter(MyCouponFragment instance, CouponPresenter presenter) {
    instance.presenter = presenter;
  }
}
