/*
 * Dagger module that supplies the wrapped Service itself as the PerService Context qualified
 * ForService. The provider name starts with a capital P.
 */
package com.seldelin.hlga.di.module;

import android.app.Service;
import android.content.Context;

import com.seldelin.hlga.di.scope.ForService;
import com.seldelin.hlga.di.scope.PerService;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {

    private Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }

    @Provides
    @PerService
    @ForService
    public Context ProvideServiceContext() {
        return mService;
    }
}
