package com.seldelin.hlga.mvp.ui.store;

import com.seldelin.hlga.mvp.presenter.StoreDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StoreDetailActivityInjector implements MembersInjector<StoreDetailActivity> {
  /**
   * Does nothing. The presenter is set only by calling injectDetailPresenter.
   */
  @Override
  public void injectMembers(StoreDetailActivity instance) {
    // Fields are set through the static injector method.
  }

  /**
   * The field must stay non-private, because this class assigns it directly from the same package.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.store.StoreDetailActivity.detailPresenter")
  public static void injectDetailPresenter(StoreDetailActivity instance,
      StoreDetailPresenter detailPresenter) {
    instance.detailPresenter = detailPresenter;
  }
}
