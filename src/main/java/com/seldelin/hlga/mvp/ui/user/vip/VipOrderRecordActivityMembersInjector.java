/*
 * Puts a VipOrderListPresenter into VipOrderRecordActivity's presenter field. Each call to
 * injectMembers takes a fresh instance from the provider and hands it to the static
 * injectPresenter, which only assigns the field and can also be called directly.
 */
package com.seldelin.hlga.mvp.ui.user.vip;

import com.seldelin.hlga.mvp.presenter.VipOrderListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VipOrderRecordActivityMembersInjector implements MembersInjector<VipOrderRecordActivity> {
  private final Provider<VipOrderListPresenter> presenterProvider;

  public VipOrderRecordActivityMembersInjector(Provider<VipOrderListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VipOrderRecordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the activity field this method writes.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.vip.VipOrderRecordActivity.presenter")
  public static void injectPresenter(VipOrderRecordActivity instance,
      VipOrderListPresenter presenter) {
    instance.presenter = presenter;
  }
}
