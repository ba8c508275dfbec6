/*
 * Injects the presenter field of a SearchListFragment. Each injectMembers call fetches a
 * SearchListPresenter from the Provider passed to the constructor and hands it to the static
 * injectPresenter, which writes the field. The fragment's getPresenter and all its list requests
 * go through that field, so injection must happen first.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.SearchListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchListFragmentMembersInjector implements MembersInjector<SearchListFragment> {
  private final Provider<SearchListPresenter> presenterProvider;

  public SearchListFragmentMembersInjector(Provider<SearchListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.SearchListFragment.presenter")
  public static void injectPresenter(SearchListFragment instance, SearchListPresenter presenter) {
    instance.presenter = presenter;
  }
}
