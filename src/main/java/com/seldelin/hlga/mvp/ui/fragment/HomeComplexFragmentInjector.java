/*
 * Dagger members injector for HomeComplexFragment: injectMembers takes a HomePresenter from the
 * provider and stores it in the fragment's presenter field.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.HomePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeComplexFragmentInjector implements MembersInjector<HomeComplexFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeComplexFragmentInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeComplexFragment instance) {
    // Calls get() on every injection; whether that yields a new or a shared presenter depends on
    // the binding's scope.
    injectHomePresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.HomeComplexFragment.presenter")
  public static void injectHomePresenter(HomeComplexFragment instance, HomePresenter homePresenter) {
    // This is a direct field write, so presenter must stay non-private and visible from this
    // package.
    instance.presenter = homePresenter;
  }
}
