/*
 * Fills the goodGroupPresenter field of a SearchContainActivity: injectMembers obtains one
 * presenter from the held provider and hands it to the static injectGoodGroupPresenter, which
 * writes the field. The activity's createPresenter returns that field, so injection has to happen
 * before it is used.
 */
package com.seldelin.hlga.mvp.ui.search;

import com.seldelin.hlga.mvp.presenter.GoodGroupPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchContainActivity_MembersInjector implements MembersInjector<SearchContainActivity> {
  /**
   * Asked once for each injectMembers call.
   */
  private final Provider<GoodGroupPresenter> goodGroupPresenterProvider;

  public SearchContainActivity_MembersInjector(
      Provider<GoodGroupPresenter> goodGroupPresenterProvider) {
    this.goodGroupPresenterProvider = goodGroupPresenterProvider;
  }

  @Override
  public void injectMembers(SearchContainActivity instance) {
    injectGoodGroupPresenter(instance, goodGroupPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.search.SearchContainActivity.goodGroupPresenter")
  public static void injectGoodGroupPresenter(SearchContainActivity instance,
      GoodGroupPresenter goodGroupPresenter) {
    instance.goodGroupPresenter = goodGroupPresenter;
  }
}
