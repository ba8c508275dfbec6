/*
 * Sets the tabItemsPresenter field of a TabActivity from a Provider, taking one instance each time
 * injectMembers runs. The static method can also set the field directly.
 */
package com.seldelin.hlga.mvp.ui;

import com.seldelin.hlga.mvp.presenter.TabItemsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TabActivity_MembersInjector implements MembersInjector<TabActivity> {
  private final Provider<TabItemsPresenter> tabItemsPresenterProvider;

  public TabActivity_MembersInjector(Provider<TabItemsPresenter> tabItemsPresenterProvider) {
    this.tabItemsPresenterProvider = tabItemsPresenterProvider;
  }

  @Override
  public void injectMembers(TabActivity instance) {
    // Each call asks the provider again and overwrites the field.
    injectTabItemsPresenter(instance, tabItemsPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.TabActivity.tabItemsPresenter")
  public static void injectTabItemsPresenter(TabActivity instance, TabItemsPresenter tabItemsPresenter) {
    instance.tabItemsPresenter = tabItemsPresenter;
  }
}
