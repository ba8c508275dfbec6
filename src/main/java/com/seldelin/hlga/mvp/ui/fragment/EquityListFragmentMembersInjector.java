/*
 * Sets the presenter field of an EquityListFragment from a Provider of EquityListPresenter.
 * injectMembers fetches one presenter per call and hands it to the static injectPresenter, which
 * writes the field directly. The fragment must not rely on that field before injection has run.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.EquityListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EquityListFragmentMembersInjector implements MembersInjector<EquityListFragment> {
  private final Provider<EquityListPresenter> presenterProvider;

  public EquityListFragmentMembersInjector(Provider<EquityListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EquityListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.EquityListFragment.presenter")
  public static void injectPresenter(EquityListFragment instance, EquityListPresenter presenter) {
    instance.presenter = presenter;
  }
}
