/*
 * Dagger field injector for SelectNewConfirmPayFragmentV1. injectMembers gets a NewPayPresenter
 * from its provider, and the static setter writes it into the fragment's field named presenter.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay.multi;

import com.seldelin.hlga.mvp.presenter.NewPayPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SelectNewConfirmPayFragmentV1Injector implements MembersInjector<SelectNewConfirmPayFragmentV1> {
  private final Provider<NewPayPresenter> presenterProvider;

  public SelectNewConfirmPayFragmentV1Injector(Provider<NewPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SelectNewConfirmPayFragmentV1 instance) {
    // The setter is named after the presenter type, but the field it writes is called presenter,
    // as the annotation records.
    injectNewPayPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.pay.newpay.multi.SelectNewConfirmPayFragmentV1.presenter")
  public static void injectNewPayPresenter(SelectNewConfirmPayFragmentV1 instance, NewPayPresenter newPayPresenter) {
    instance.presenter = newPayPresenter;
  }
}
