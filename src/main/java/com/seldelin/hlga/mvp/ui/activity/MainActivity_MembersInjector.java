/*
 * Fills five presenter fields of a MainActivity, all typed with classes from the impl package,
 * from one Provider each. injectMembers calls get() once on every Provider and assigns the results
 * in a fixed order: mPresenter, condPresenter, userPresenter, messagePresenter, locationPresenter.
 * The field names do not follow the types: userPresenter holds a MessagePresenter and
 * messagePresenter holds a PayPwdPresenter. The providers are named after the fields, not the
 * types.
 */
package com.seldelin.hlga.mvp.ui.activity;

import com.seldelin.hlga.mvp.impl.ConditionPresenter;
import com.seldelin.hlga.mvp.impl.HomePresenter;
import com.seldelin.hlga.mvp.impl.LocationPresenter;
import com.seldelin.hlga.mvp.impl.MessagePresenter;
import com.seldelin.hlga.mvp.impl.PayPwdPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomePresenter> mPresenterProvider;
  private final Provider<ConditionPresenter> condPresenterProvider;
  /**
   * Supplies a MessagePresenter for the field userPresenter.
   */
  private final Provider<MessagePresenter> userPresenterProvider;
  /**
   * Supplies the impl-package PayPwdPresenter, not the one in mvp.presenter, for the field
   * messagePresenter.
   */
  private final Provider<PayPwdPresenter> messagePresenterProvider;
  private final Provider<LocationPresenter> locationPresenterProvider;

  /**
   * The five providers are stored as given and read only when injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider, Provider<ConditionPresenter> condPresenterProvider, Provider<MessagePresenter> userPresenterProvider, Provider<PayPwdPresenter> messagePresenterProvider, Provider<LocationPresenter> locationPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.condPresenterProvider = condPresenterProvider;
    this.userPresenterProvider = userPresenterProvider;
    this.messagePresenterProvider = messagePresenterProvider;
    this.locationPresenterProvider = locationPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectCondPresenter(instance, condPresenterProvider.get());
    injectUserPresenter(instance, userPresenterProvider.get());
    injectMessagePresenter(instance, messagePresenterProvider.get());
    injectLocationPresenter(instance, locationPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.MainActivity.mPresenter")
  public static void injectMPresenter(MainActivity instance, HomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.MainActivity.condPresenter")
  public static void injectCondPresenter(MainActivity instance, ConditionPresenter condPresenter) {
    instance.condPresenter = condPresenter;
  }

  /**
   * Takes a MessagePresenter even though the field is named userPresenter.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.MainActivity.userPresenter")
  public static void injectUserPresenter(MainActivity instance, MessagePresenter userPresenter) {
    instance.userPresenter = userPresenter;
  }

  /**
   * Takes a PayPwdPresenter even though the field is named messagePresenter.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.MainActivity.messagePresenter")
  public static void injectMessagePresenter(MainActivity instance, PayPwdPresenter messagePresenter) {
    instance.messagePresenter = messagePresenter;
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.activity.MainActivity.locationPresenter")
  public static void injectLocationPresenter(MainActivity instance, LocationPresenter locationPresenter) {
    instance.locationPresenter = locationPresenter;
  }
}
