/*
 * Injects a CardPresenter into ModifyCardPwd02Activity. The provider given to the constructor is
 * queried once per injectMembers call, and the instance goes through the static
 * injectCardPresenter into the activity's presenter field.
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
public final class ModifyCardPwd02Activity_MembersInjector implements MembersInjector<ModifyCardPwd02Activity> {
  private final Provider<CardPresenter> cardPresenterProvider;

  public ModifyCardPwd02Activity_MembersInjector(Provider<CardPresenter> cardPresenterProvider) {
    this.cardPresenterProvider = cardPresenterProvider;
  }

  @Override
  public void injectMembers(ModifyCardPwd02Activity instance) {
    // Calling injectMembers again replaces the field with whatever the provider returns next.
    injectCardPresenter(instance, cardPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.card.ModifyCardPwd02Activity.presenter")
  public static void injectCardPresenter(ModifyCardPwd02Activity instance,
      CardPresenter cardPresenter) {
    instance.presenter = cardPresenter;
  }
}
