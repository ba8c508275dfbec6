/*
 * Dagger module that holds the App and supplies two PerApp bindings. One is the application
 * Context qualified ForApplication, taken from getApplicationContext; the other is the ApiService
 * built by ApiClient's singleton.
 */
package com.seldelin.hlga.di.module;

import android.content.Context;

import app.net.ApiService;
import app.net.ApiClient;

import com.seldelin.hlga.App;
import com.seldelin.hlga.di.scope.ForApplication;
import com.seldelin.hlga.di.scope.PerApp;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {


    private App mApplication;

    public ApplicationModule(App application) {
        mApplication = application;
    }

    @Provides
    @PerApp
    @ForApplication
    public Context provideApplicationContext() {
        return mApplication.getApplicationContext();
    }

    @Provides
    @PerApp
    public ApiService provideApiService() {

        return ApiClient.getInstance().build();
    }
}
