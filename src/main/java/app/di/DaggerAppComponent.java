/*
 * Builds the application-wide AppComponent. Call builder(), pass a non-null module to
 * applicationModule(...), then call build(), which creates AppComponentImpl. The implementation
 * wraps each ApplicationModule factory in DoubleCheck.provider, so each object is created once on
 * the first get() and that same instance is returned afterwards.
 */
package app.di;

import android.content.Context;

import app.net.ApiService;

import com.seldelin.hlga.di.module.ApplicationModule;
import com.seldelin.hlga.di.module.ApplicationModule_ProvideApiServiceFactory;
import com.seldelin.hlga.di.module.ApplicationModule_ProvideApplicationContextFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws at once on null, so the fault shows up at this call rather than at
      // build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponent build() {
      // This throws IllegalStateException when applicationModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new AppComponentImpl(applicationModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private AppComponentImpl(ApplicationModule applicationModuleParam) {

      initialize(applicationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam) {
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
      // Because of DoubleCheck, repeated getApiService() calls return one shared ApiService.
      this.provideApiServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideApiServiceFactory.create(applicationModuleParam));

    }

    @Override
    public ApiService getApiService() {
      return provideApiServiceProvider.get();
    }
  }
}
