/*
 * Sets the identifyPresenter field of an IdentifyInputActivity from a Provider of
 * IdentifyAuthPresenter. injectMembers pulls one value from the provider on each call and passes
 * it to the static setter. Calling it twice replaces the field with whatever the provider returns
 * the second time.
 */
package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.IdentifyAuthPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IdentifyInputActivityMembersInjector implements MembersInjector<IdentifyInputActivity> {
  @Override
  public void injectMembers(IdentifyInputActivity instance) {
    injectIdentifyAuthPresenter(instance, identifyAuthPresenterProvider.get());
  }

  private Provider<IdentifyAuthPresenter> identifyAuthPresenterProvider;

  public IdentifyInputActivityMembersInjector(
      Provider<IdentifyAuthPresenter> identifyAuthPresenterProvider) {
    this.identifyAuthPresenterProvider = identifyAuthPresenterProvider;
  }

  /**
   * The field is identifyPresenter, while the method is named after its type. The string must
   * follow the field name.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.IdentifyInputActivity.identifyPresenter")
  public static void injectIdentifyAuthPresenter(
      IdentifyInputActivity instance, IdentifyAuthPresenter identifyAuthPresenter) {
    instance.identifyPresenter = identifyAuthPresenter;
  }
}
