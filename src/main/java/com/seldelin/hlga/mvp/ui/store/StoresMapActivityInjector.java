package com.seldelin.hlga.mvp.ui.store;

import com.seldelin.hlga.mvp.presenter.StoreListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StoresMapActivityInjector implements MembersInjector<StoresMapActivity> {
  /**
   * Does nothing. The presenter is set only by calling injectListPresenter.
   */
  @Override
  public void injectMembers(StoresMapActivity instance) {
    // Fields are set through the static injector method.
  }

  /**
   * The field must stay non-private, because it is assigned directly from this package.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.store.StoresMapActivity.listPresenter")
  public static void injectListPresenter(StoresMapActivity instance,
      StoreListPresenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
