/*
 * Sets the identifyPresenter field of an IdentifyInputActivity from a Provider, taking one
 * instance each time injectMembers runs. The static method can assign the field on its own.
 */
package com.seldelin.hlga.mvp.ui.activity;

import com.seldelin.hlga.mvp.presenter.IdentifyPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IdentifyInputActivity_MembersInjector implements MembersInjector<IdentifyInputActivity> {
  private final Provider<IdentifyPresenter> identifyPresenterProvider;

  public IdentifyInputActivity_MembersInjector(Provider<IdentifyPresenter> identifyPresenterProvider) {
    this.identifyPresenterProvider = identifyPresenterProvider;
  }

  @Override
  public void injectMembers(IdentifyInputActivity instance) {
    // Repeated calls ask the provider again and overwrite the field each time.
    injectIdentifyPresenter(instance, identifyPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.IdentifyInputActivity.identifyPresenter")
  public static void injectIdentifyPresenter(IdentifyInputActivity instance, IdentifyPresenter identifyPresenter) {
    instance.identifyPresenter = identifyPresenter;
  }
}
