/*
 * Fills the presenter field of a RecordFragment with a RecordPresenter. The Provider held since
 * construction is read once per injectMembers call, and the static injectPresenter does the
 * assignment. The fragment sees its presenter only after injection, and a second injection
 * replaces it.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.RecordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RecordFragmentMembersInjector implements MembersInjector<RecordFragment> {
  private final Provider<RecordPresenter> presenterProvider;

  public RecordFragmentMembersInjector(Provider<RecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.RecordFragment.presenter")
  public static void injectPresenter(RecordFragment instance, RecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
