/*
 * Writes a RecordPresenter into PayResultActivity.recordPresenter. injectMembers takes a value
 * from the provider on every call and passes it to the static setter, which assigns the
 * package-visible field directly.
 */
package com.seldelin.hlga.mvp.ui.pay;

import com.seldelin.hlga.mvp.presenter.RecordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
  private final Provider<RecordPresenter> recordPresenterProvider;

  public PayResultActivity_MembersInjector(Provider<RecordPresenter> recordPresenterProvider) {
    this.recordPresenterProvider = recordPresenterProvider;
  }

  @Override
  public void injectMembers(PayResultActivity instance) {
    // Provider.get runs once per injection; whether instances are shared depends on how the
    // provider is bound.
    injectRecordPresenter(instance, recordPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.PayResultActivity.recordPresenter")
  public static void injectRecordPresenter(PayResultActivity instance, RecordPresenter recordPresenter) {
    instance.recordPresenter = recordPresenter;
  }
}
