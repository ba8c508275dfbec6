/*
 * Supplies ModifyCardPwd01Activity with a SendVerifyCodePresenter rather than a CardPresenter.
 * injectMembers pulls one instance from the stored provider each time it runs and routes it
 * through the static injectSendVerifyCodePresenter, which writes the activity's presenter field.
 */
package com.seldelin.hlga.mvp.ui.card;

import com.seldelin.hlga.mvp.presenter.SendVerifyCodePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ModifyCardPwd01Activity_MembersInjector implements MembersInjector<ModifyCardPwd01Activity> {
  private final Provider<SendVerifyCodePresenter> sendVerifyCodePresenterProvider;

  public ModifyCardPwd01Activity_MembersInjector(
      Provider<SendVerifyCodePresenter> sendVerifyCodePresenterProvider) {
    this.sendVerifyCodePresenterProvider = sendVerifyCodePresenterProvider;
  }

  @Override
  public void injectMembers(ModifyCardPwd01Activity instance) {
    injectSendVerifyCodePresenter(instance, sendVerifyCodePresenterProvider.get());
  }

  /**
   * The method name follows the presenter type, while the field written is named presenter, as the
   * signature string records.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.card.ModifyCardPwd01Activity.presenter")
  public static void injectSendVerifyCodePresenter(ModifyCardPwd01Activity instance,
      SendVerifyCodePresenter sendVerifyCodePresenter) {
    instance.presenter = sendVerifyCodePresenter;
  }
}
