/*
 * Fills the detailPresenter field of a MerchantDetailActivity. injectMembers asks the held
 * provider for one presenter on each call and passes it to the static injectDetailPresenter, which
 * only assigns the field. The static method can also be called on its own with a presenter
 * obtained elsewhere.
 */
package com.seldelin.hlga.mvp.ui.activity;

import com.seldelin.hlga.mvp.impl.MerchantDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MerchantDetailActivity_MembersInjector implements MembersInjector<MerchantDetailActivity> {
  private final Provider<MerchantDetailPresenter> detailPresenterProvider;

  public MerchantDetailActivity_MembersInjector(Provider<MerchantDetailPresenter> detailPresenterProvider) {
    this.detailPresenterProvider = detailPresenterProvider;
  }

  @Override
  public void injectMembers(MerchantDetailActivity instance) {
    // Each call takes a new value from the provider, so calling this twice may replace the
    // presenter the activity already holds.
    injectDetailPresenter(instance, detailPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.MerchantDetailActivity.detailPresenter")
  public static void injectDetailPresenter(MerchantDetailActivity instance, MerchantDetailPresenter detailPresenter) {
    instance.detailPresenter = detailPresenter;
  }
}
