/*
 * Dagger factory for MessageTypePresenter. It holds a Provider of MessageInteractor and, on each
 * get(), pulls an interactor from it and builds a fresh presenter through newInstance. create()
 * just wraps the given provider.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.MessageInteractor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageTypePresenter_Factory implements Factory<MessageTypePresenter> {
  private final Provider<MessageInteractor> interactorProvider;

  public MessageTypePresenter_Factory(Provider<MessageInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageTypePresenter get() {
    // A new presenter is built on every call; the interactor instance depends on the provider's
    // scoping.
    return newInstance(interactorProvider.get());
  }

  public static MessageTypePresenter_Factory create(Provider<MessageInteractor> interactorProvider) {
    return new MessageTypePresenter_Factory(interactorProvider);
  }

  public static MessageTypePresenter newInstance(MessageInteractor interactor) {
    return new MessageTypePresenter(interactor);
  }
}
