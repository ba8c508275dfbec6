/*
 * Dagger members injector for FragmentMyManager. injectMembers() gets a DecorationPresenter from
 * the provider and writes it into the fragment's presenter field through the static
 * injectDecorationPresenter(), which tests or other code can also call directly with a ready
 * presenter.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.DecorationPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FragmentMyManagerInjector implements MembersInjector<FragmentMyManager> {
  /**
   * Queried on every injectMembers() call; the binding's scope decides whether the presenter is
   * new or shared.
   */
  private final Provider<DecorationPresenter> presenterProvider;

  public FragmentMyManagerInjector(Provider<DecorationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FragmentMyManager instance) {
    // Injection happens each time this is called, so calling it again replaces the current
    // presenter.
    injectDecorationPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.FragmentMyManager.presenter")
  public static void injectDecorationPresenter(FragmentMyManager instance, DecorationPresenter decorationPresenter) {
    // A direct field write, so FragmentMyManager's presenter field must be visible from this
    // package.
    instance.presenter = decorationPresenter;
  }
}
