/*
 * Dagger factory that builds a MessagePresenter from a MessageInteractor supplied by a Provider.
 * create() only wraps the provider. Each get() asks the provider for an interactor and hands it to
 * newInstance, so every get() call returns a new presenter.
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
public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<MessageInteractor> interactorProvider;

  public MessagePresenter_Factory(Provider<MessageInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessagePresenter get() {
    // The provider is queried on every call, so whether presenters share one interactor depends on
    // how that provider is scoped.
    return newInstance(interactorProvider.get());
  }

  public static MessagePresenter_Factory create(Provider<MessageInteractor> interactorProvider) {
    return new MessagePresenter_Factory(interactorProvider);
  }

  public static MessagePresenter newInstance(MessageInteractor interactor) {
    return new MessagePresenter(interactor);
  }
}
