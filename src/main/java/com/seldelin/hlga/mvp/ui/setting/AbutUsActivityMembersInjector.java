/*
 * Fills the versionPresenter field of an AbutUsActivity instance. The constructor keeps a Provider
 * of VersionPresenter, and injectMembers asks it for a value and hands that value to the static
 * setter, which does the assignment.
 */
package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.VersionPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AbutUsActivityMembersInjector implements MembersInjector<AbutUsActivity> {
  @Override
  public void injectMembers(AbutUsActivity instance) {
    injectVersionPresenter(instance, versionPresenterProvider.get());
  }

  private Provider<VersionPresenter> versionPresenterProvider;

  public AbutUsActivityMembersInjector(Provider<VersionPresenter> versionPresenterProvider) {
    this.versionPresenterProvider = versionPresenterProvider;
  }

  /**
   * The signature string must name the field assigned below. The static form lets callers set the
   * field without a provider.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.AbutUsActivity.versionPresenter")
  public static void injectVersionPresenter(
      AbutUsActivity instance, VersionPresenter versionPresenter) {
    instance.versionPresenter = versionPresenter;
  }
}
