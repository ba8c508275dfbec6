/*
 * Dagger factory for the PerActivity Context qualified ForActivity. Both get and the static
 * provideActivityContext call ActivityModule.provideActivityContext on the held module. The
 * factory keeps no cache, so each get calls the module again.
 */
package com.seldelin.hlga.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.seldelin.hlga.di.scope.PerActivity")
@QualifierMetadata("com.seldelin.hlga.di.scope.ForActivity")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideActivityContext(module);
  }

  public static ActivityModule_ProvideActivityContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityContextFactory(module);
  }

  public static Context provideActivityContext(ActivityModule instance) {
    // checkNotNullFromProvides throws if the module returns null, instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityContext());
  }
}
