/*
 * Sets the presenter field of a ContainHomeActivity to a HomePresenter imported from the d
 * package, taking one instance from the Provider per injectMembers call.
 */
package com.seldelin.hlga.mvp.ui.activity;

import com.seldelin.hlga.mvp.d.HomePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContainHomeActivity_MembersInjector implements MembersInjector<ContainHomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public ContainHomeActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ContainHomeActivity instance) {
    // Every call fetches a fresh value from the provider and replaces the field.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.ContainHomeActivity.presenter")
  public static void injectPresenter(ContainHomeActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
