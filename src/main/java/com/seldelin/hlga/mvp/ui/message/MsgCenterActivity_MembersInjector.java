/*
 * Dagger-generated injector that sets MsgCenterActivity's presenter from a Provider of
 * MessagePresenter.
 */
package com.seldelin.hlga.mvp.ui.message;

import com.seldelin.hlga.mvp.presenter.MessagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MsgCenterActivity_MembersInjector implements MembersInjector<MsgCenterActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public MsgCenterActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MsgCenterActivity instance) {
    // Gets a presenter from the provider at each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.message.MsgCenterActivity.presenter")
  public static void injectPresenter(MsgCenterActivity instance, MessagePresenter messagePresenter) {
    // Writes the field directly, so presenter must not be private in MsgCenterActivity.
    instance.presenter = messagePresenter;
  }
}
