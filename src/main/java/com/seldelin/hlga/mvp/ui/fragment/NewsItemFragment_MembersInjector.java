/*
 * Dagger members injector that gives NewsItemFragment its presenter from a provider.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.impl.NewsItemPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsItemFragment_MembersInjector implements MembersInjector<NewsItemFragment> {
  private final Provider<NewsItemPresenter> presenterProvider;

  public NewsItemFragment_MembersInjector(Provider<NewsItemPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewsItemFragment instance) {
    // Each injectMembers call asks the provider again. Injecting twice can therefore replace the
    // presenter, depending on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.NewsItemFragment.presenter")
  public static void injectPresenter(NewsItemFragment instance, NewsItemPresenter presenter) {
    // Plain field write, which needs presenter to be visible from this package.
    instance.presenter = presenter;
  }
}
