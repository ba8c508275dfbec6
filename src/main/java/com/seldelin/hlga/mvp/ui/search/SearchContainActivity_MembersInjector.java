package com.seldelin.hlga.mvp.ui.search;

import com.seldelin.hlga.mvp.presenter.GoodGroupPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchContainActivity_MembersInjector implements MembersInjector<SearchContainActivity> {
  /**
   * Writes the field directly, so goodGroupPresenter must stay non-private. It stays null until
   * this method runs.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.search.SearchContainActivity.goodGroupPresenter")
  public static void injectGoodGroupPresenter(SearchContainActivity instance,
      GoodGroupPresenter goodGroupPresenter) {
    instance.goodGroupPresenter = goodGroupPresenter;
  }
}
