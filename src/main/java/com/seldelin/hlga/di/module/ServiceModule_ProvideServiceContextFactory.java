/*
 * Dagger factory for the PerService Context qualified ForService. get and the static
 * ProvideServiceContext both call ServiceModule.ProvideServiceContext, which returns the wrapped
 * Service. checkNotNullFromProvides throws if that Service is null, and nothing is cached here.
 */
package com.seldelin.hlga.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.seldelin.hlga.di.scope.PerService")
@QualifierMetadata("com.seldelin.hlga.di.scope.ForService")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideServiceContextFactory implements Factory<Context> {
  private final ServiceModule module;

  public ServiceModule_ProvideServiceContextFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return ProvideServiceContext(module);
  }

  public static Context ProvideServiceContext(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.ProvideServiceContext());
  }

  public static ServiceModule_ProvideServiceContextFactory create(ServiceModule module) {
    return new ServiceModule_ProvideServiceContextFactory(module);
  }
}
