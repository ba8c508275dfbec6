/*
 * Assigns a BindCardPresenter from a Provider to BindCardActivity's presenter field when
 * injectMembers is called.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import com.seldelin.hlga.mvp.presenter.BindCardPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BindCardActivity_MembersInjector implements MembersInjector<BindCardActivity> {
  private final Provider<BindCardPresenter> presenterProvider;

  /**
   * Keeps the provider so the presenter is obtained at injection time, not when this object is
   * built.
   */
  public BindCardActivity_MembersInjector(Provider<BindCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BindCardActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A static single-field setter that writes whatever it is given, null included.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.user.BindCardActivity.presenter")
  public static void injectPresenter(BindCardActivity instance, BindCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
