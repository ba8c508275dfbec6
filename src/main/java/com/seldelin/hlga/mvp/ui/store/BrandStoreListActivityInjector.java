package com.seldelin.hlga.mvp.ui.store;

import com.seldelin.hlga.mvp.presenter.StoreListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandStoreListActivityInjector implements MembersInjector<BrandStoreListActivity> {
  /**
   * Does nothing. The presenter is set only by calling injectListPresenter.
   */
  @Override
  public void injectMembers(BrandStoreListActivity instance) {
    // Fields are set through the static injector method.
  }

  /**
   * The field must stay non-private, because this class assigns it directly from the same package.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.store.BrandStoreListActivity.listPresenter")
  public static void injectListPresenter(BrandStoreListActivity instance,
      StoreListPresenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
