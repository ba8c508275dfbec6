/*
 * Sets the aboutUsPresenter field of an AbutUsActivity from a Provider, taking one instance each
 * time injectMembers runs. The static method lets the field be set without the provider.
 */
package com.seldelin.hlga.mvp.ui.activity;

import com.seldelin.hlga.mvp.presenter.AboutUsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AbutUsActivity_MembersInjector implements MembersInjector<AbutUsActivity> {
  private final Provider<AboutUsPresenter> aboutUsPresenterProvider;

  public AbutUsActivity_MembersInjector(Provider<AboutUsPresenter> aboutUsPresenterProvider) {
    this.aboutUsPresenterProvider = aboutUsPresenterProvider;
  }

  @Override
  public void injectMembers(AbutUsActivity instance) {
    // Each call asks the provider again and overwrites the field.
    injectAboutUsPresenter(instance, aboutUsPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.AbutUsActivity.aboutUsPresenter")
  public static void injectAboutUsPresenter(AbutUsActivity instance, AboutUsPresenter aboutUsPresenter) {
    instance.aboutUsPresenter = aboutUsPresenter;
  }
}
