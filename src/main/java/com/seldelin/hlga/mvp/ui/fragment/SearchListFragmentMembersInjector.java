package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.SearchListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchListFragmentMembersInjector implements MembersInjector<SearchListFragment> {
  /**
   * Writes SearchListFragment.presenter directly. The field must stay non-private under the name
   * given in the signature.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.SearchListFragment.presenter")
  public static void injectPresenter(SearchListFragment instance, SearchListPresenter presenter) {
    instance.presenter = presenter;
  }
}
