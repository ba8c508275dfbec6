/*
 * Dagger injector for RedBagInfoActivity. Each injectMembers call takes one presenter from the
 * provider and passes it to injectPresenter, which assigns the activity's redBagPresenter field
 * directly. A scoped provider yields a shared instance; an unscoped one yields a new presenter on
 * each injection.
 */
package com.seldelin.hlga.mvp.ui.rp;

import com.seldelin.hlga.mvp.presenter.RedBagPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RedBagInfoActivity_MembersInjector implements MembersInjector<RedBagInfoActivity> {
  private final Provider<RedBagPresenter> redBagPresenterProvider;

  public RedBagInfoActivity_MembersInjector(Provider<RedBagPresenter> redBagPresenterProvider) {
    this.redBagPresenterProvider = redBagPresenterProvider;
  }

  @Override
  public void injectMembers(RedBagInfoActivity instance) {
    injectPresenter(instance, redBagPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.rp.RedBagInfoActivity.redBagPresenter")
  public static void injectPresenter(RedBagInfoActivity instance, RedBagPresenter presenter) {
    instance.redBagPresenter = presenter;
  }
}
