/*
 * Dagger injector for RedBagRecordActivity. Each injectMembers call takes a presenter from the
 * provider, and injectPresenter stores it straight into the activity's redBagPresenter field with
 * no null check.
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
public final class RedBagRecordActivity_MembersInjector implements MembersInjector<RedBagRecordActivity> {
  private final Provider<RedBagPresenter> redBagPresenterProvider;

  public RedBagRecordActivity_MembersInjector(Provider<RedBagPresenter> redBagPresenterProvider) {
    this.redBagPresenterProvider = redBagPresenterProvider;
  }

  @Override
  public void injectMembers(RedBagRecordActivity instance) {
    injectPresenter(instance, redBagPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.rp.RedBagRecordActivity.redBagPresenter")
  public static void injectPresenter(RedBagRecordActivity instance, RedBagPresenter presenter) {
    instance.redBagPresenter = presenter;
  }
}
