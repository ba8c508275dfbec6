/*
 * Dagger members injector for BillFragment. injectMembers() takes a BillPresenter from the
 * provider and assigns it to the fragment's presenter field through the static injectPresenter(),
 * which can also be called directly with a presenter that is already built.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.impl.BillPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BillFragment_MembersInjector implements MembersInjector<BillFragment> {
  /**
   * Asked once per injectMembers() call; the binding's scope decides whether each call returns a
   * new or a shared presenter.
   */
  private final Provider<BillPresenter> presenterProvider;

  public BillFragment_MembersInjector(Provider<BillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BillFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.BillFragment.presenter")
  public static void injectPresenter(BillFragment instance, BillPresenter presenter) {
    // A plain field write, so the presenter field must be visible from this package.
    instance.presenter = presenter;
  }
}
