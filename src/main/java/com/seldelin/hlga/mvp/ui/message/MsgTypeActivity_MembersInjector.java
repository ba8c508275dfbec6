/*
 * Dagger-generated injector that sets MsgTypeActivity's presenter from a Provider of
 * MessageTypePresenter.
 */
package com.seldelin.hlga.mvp.ui.message;

import com.seldelin.hlga.mvp.presenter.MessageTypePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MsgTypeActivity_MembersInjector implements MembersInjector<MsgTypeActivity> {
  private final Provider<MessageTypePresenter> presenterProvider;

  public MsgTypeActivity_MembersInjector(Provider<MessageTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MsgTypeActivity instance) {
    // Gets a presenter from the provider at each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.message.MsgTypeActivity.presenter")
  public static void injectPresenter(MsgTypeActivity instance, MessageTypePresenter messageTypePresenter) {
    // Writes the field directly, so presenter must not be private in MsgTypeActivity.
    instance.presenter = messageTypePresenter;
  }
}
