/*
 * Puts a ScanPresenter taken from a Provider into ScanResultActivity's presenter field when
 * injectMembers is called.
 */
package com.seldelin.hlga.mvp.ui.activity.scan;

import com.seldelin.hlga.mvp.presenter.ScanPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScanResultActivity_MembersInjector implements MembersInjector<ScanResultActivity> {
  private final Provider<ScanPresenter> presenterProvider;

  /**
   * Holding the provider defers getting the presenter until injection time, with one get call per
   * injectMembers.
   */
  public ScanResultActivity_MembersInjector(Provider<ScanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScanResultActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field as given, so a null from the provider lands there unchanged. The field must
   * not be private for this package-level write to compile.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.scan.ScanResultActivity.presenter")
  public static void injectPresenter(ScanResultActivity instance, ScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
