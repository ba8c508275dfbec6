/*
 * Injects a MessagePresenter, fetched from a Provider, into MessageCenterActivity's
 * messagePresenter field.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import com.seldelin.hlga.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MessageCenterActivity_MembersInjector implements MembersInjector<MessageCenterActivity> {
  private final Provider<MessagePresenter> messagePresenterProvider;

  /**
   * The provider is held for the injector's lifetime and asked for a presenter once per
   * injectMembers call.
   */
  public MessageCenterActivity_MembersInjector(Provider<MessagePresenter> messagePresenterProvider) {
    this.messagePresenterProvider = messagePresenterProvider;
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    injectMessagePresenter(instance, messagePresenterProvider.get());
  }

  /**
   * A static setter for this one field with no null check. A later call replaces the presenter set
   * by an earlier one.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.user.MessageCenterActivity.messagePresenter")
  public static void injectMessagePresenter(MessageCenterActivity instance, MessagePresenter messagePresenter) {
    instance.messagePresenter = messagePresenter;
  }
}
