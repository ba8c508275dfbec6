/*
 * Dagger factory for the PerFragment Context qualified ForActivity. get and the static
 * provideActivityContext both call FragmentModule.provideActivityContext, which is the fragment's
 * getActivity. With no caching here, a fragment not attached to an activity makes
 * checkNotNullFromProvides throw.
 */
package com.seldelin.hlga.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.seldelin.hlga.di.scope.PerFragment")
@QualifierMetadata("com.seldelin.hlga.di.scope.ForActivity")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ProvideActivityContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideActivityContext(module);
  }

  public static FragmentModule_ProvideActivityContextFactory create(FragmentModule module) {
    return new FragmentModule_ProvideActivityContextFactory(module);
  }

  public static Context provideActivityContext(FragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityContext());
  }
}
