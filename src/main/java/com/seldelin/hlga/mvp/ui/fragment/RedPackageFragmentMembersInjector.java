/*
 * Puts a RedBagPresenter into the redBagPresenter field of a RedPackageFragment. injectMembers
 * obtains one from the Provider stored by the constructor and delegates to the static
 * injectPresenter. The method name says presenter, but the field it writes is redBagPresenter, as
 * the signature annotation records.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.RedBagPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RedPackageFragmentMembersInjector implements MembersInjector<RedPackageFragment> {
  private final Provider<RedBagPresenter> redBagPresenterProvider;

  public RedPackageFragmentMembersInjector(Provider<RedBagPresenter> redBagPresenterProvider) {
    this.redBagPresenterProvider = redBagPresenterProvider;
  }

  @Override
  public void injectMembers(RedPackageFragment instance) {
    injectPresenter(instance, redBagPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.RedPackageFragment.redBagPresenter")
  public static void injectPresenter(RedPackageFragment instance, RedBagPresenter presenter) {
    instance.redBagPresenter = presenter;
  }
}
