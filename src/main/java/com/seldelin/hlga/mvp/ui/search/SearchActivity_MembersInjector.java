/*
 * Fills the presenter field of a SearchActivity: injectMembers asks the held provider for one
 * SearchListPresenter and passes it to the static injectPresenter, which writes it straight into
 * the field.
 */
package com.seldelin.hlga.mvp.ui.search;

import com.seldelin.hlga.mvp.presenter.SearchListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Source of the presenter; it is asked once for each injectMembers call.
   */
  private final Provider<SearchListPresenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this can assign a presenter obtained elsewhere without going through a provider.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.search.SearchActivity.presenter")
  public static void injectPresenter(SearchActivity instance, SearchListPresenter presenter) {
    instance.presenter = presenter;
  }
}
