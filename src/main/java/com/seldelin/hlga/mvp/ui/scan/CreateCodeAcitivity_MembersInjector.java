/*
 * Sets CreateCodeAcitivity's userInfoPresenter field from a provider. injectMembers fetches one
 * instance per call and passes it to the static setter, which assigns the field directly.
 */
package com.seldelin.hlga.mvp.ui.scan;

import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CreateCodeAcitivity_MembersInjector implements MembersInjector<CreateCodeAcitivity> {
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public CreateCodeAcitivity_MembersInjector(Provider<UserInfoPresenter> userInfoPresenterProvider) {
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public void injectMembers(CreateCodeAcitivity instance) {
    // A fresh get() on each injection; whether the instance is reused is up to the provider's
    // scope.
    injectUserInfoPresenter(instance, userInfoPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity.userInfoPresenter")
  public static void injectUserInfoPresenter(CreateCodeAcitivity instance, UserInfoPresenter userInfoPresenter) {
    instance.userInfoPresenter = userInfoPresenter;
  }
}
