/*
 * Dagger factory for the PerApp ApiService. get and the static provideApiService both call
 * ApplicationModule.provideApiService, which builds a service through ApiClient on every call.
 * Keeping one instance for the scope is left to the component, and a null result makes
 * checkNotNullFromProvides throw.
 */
package com.seldelin.hlga.di.module;

import app.net.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.seldelin.hlga.di.scope.PerApp")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static ApplicationModule_ProvideApiServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiServiceFactory(module);
  }

  public static ApiService provideApiService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}
