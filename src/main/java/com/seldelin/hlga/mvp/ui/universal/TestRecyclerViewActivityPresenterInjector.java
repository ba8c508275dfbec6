/*
 * Supplies a TestRecyclerViewActivity with its ImitatePresenter. The constructor keeps a Provider,
 * and each injectMembers call asks it for one instance and passes it to the static
 * injectPresenter, which writes the activity's presenter field directly.
 */
package com.seldelin.hlga.mvp.ui.universal;

import com.seldelin.hlga.mvp.presenter.ImitatePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TestRecyclerViewActivityPresenterInjector implements MembersInjector<TestRecyclerViewActivity> {
  /**
   * Source of presenters; it is asked once per injectMembers call.
   */
  private final Provider<ImitatePresenter> presenterProvider;

  public TestRecyclerViewActivityPresenterInjector(Provider<ImitatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TestRecyclerViewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.universal.TestRecyclerViewActivity.presenter")
  public static void injectPresenter(TestRecyclerViewActivity instance, ImitatePresenter presenter) {
    instance.presenter = presenter;
  }
}
