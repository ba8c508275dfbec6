/*
 * Sets the presenter field of a TestChildListFragment from a provider. injectMembers takes one
 * presenter from presenterProvider and hands it to the static setter, which can also be called
 * directly.
 */
package com.seldelin.hlga.mvp.ui.universal.fragment;

import com.seldelin.hlga.mvp.presenter.ImitatePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TestChildListFragmentInjector implements MembersInjector<TestChildListFragment> {
  private final Provider<ImitatePresenter> presenterProvider;

  public TestChildListFragmentInjector(Provider<ImitatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TestChildListFragment instance) {
    // get is called on every injection, so whether fragments share a presenter depends on how the
    // provider is bound.
    injectImitatePresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.universal.fragment.TestChildListFragment.presenter")
  public static void injectImitatePresenter(TestChildListFragment instance, ImitatePresenter imitatePresenter) {
    instance.presenter = imitatePresenter;
  }
}
