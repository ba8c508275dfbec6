package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.RedBagPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RedPackageFragmentMembersInjector implements MembersInjector<RedPackageFragment> {
  /**
   * Writes RedPackageFragment.redBagPresenter directly. Renaming or privatising that field breaks
   * this assignment.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.RedPackageFragment.redBagPresenter")
  public static void injectPresenter(RedPackageFragment instance, RedBagPresenter presenter) {
    instance.redBagPresenter = presenter;
  }
}
