/*
 * Sets CreateCodeAcitivity's presenter field to a CreateCodePresenter from the mvp.impl package.
 * The presenter is obtained from a Provider through Dagger's MembersInjector interface.
 */
package com.seldelin.hlga.mvp.ui.activity.scan;

import com.seldelin.hlga.mvp.impl.CreateCodePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreateCodeAcitivity_MembersInjector implements MembersInjector<CreateCodeAcitivity> {
  private final Provider<CreateCodePresenter> presenterProvider;

  /**
   * Stores the provider, not an instance, so every injectMembers call asks it again and gets
   * whatever it supplies.
   */
  public CreateCodeAcitivity_MembersInjector(Provider<CreateCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreateCodeAcitivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write with no null check. It is static so this one field can be set without
   * building an injector.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.scan.CreateCodeAcitivity.presenter")
  public static void injectPresenter(CreateCodeAcitivity instance, CreateCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
