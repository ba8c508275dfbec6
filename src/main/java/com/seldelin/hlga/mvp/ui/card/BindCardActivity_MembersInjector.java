/*
 * Sets the presenter field of a BindCardActivity from a CardPresenter provider. injectMembers asks
 * the provider for an instance and hands it to the static injectCardPresenter, which writes the
 * activity's package-visible presenter field directly.
 */
package com.seldelin.hlga.mvp.ui.card;

import com.seldelin.hlga.mvp.presenter.CardPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BindCardActivity_MembersInjector implements MembersInjector<BindCardActivity> {
  private final Provider<CardPresenter> cardPresenterProvider;

  public BindCardActivity_MembersInjector(Provider<CardPresenter> cardPresenterProvider) {
    this.cardPresenterProvider = cardPresenterProvider;
  }

  @Override
  public void injectMembers(BindCardActivity instance) {
    // Each call does a fresh get(), so whether activities share one presenter is decided by the
    // provider's binding.
    injectCardPresenter(instance, cardPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.card.BindCardActivity.presenter")
  public static void injectCardPresenter(BindCardActivity instance, CardPresenter cardPresenter) {
    instance.presenter = cardPresenter;
  }
}
