/*
 * Dagger factory for UploadFilePresenter: each get() pulls an ApiService from the injected
 * provider and passes it to the presenter's constructor. The static create and newInstance methods
 * build the factory or the presenter directly, without going through a provider.
 */
package com.seldelin.hlga.mvp.presenter;

import app.net.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UploadFilePresenter_Factory implements Factory<UploadFilePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public UploadFilePresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UploadFilePresenter get() {
    // Each call asks the provider again and constructs a new presenter; this class caches nothing.
    return newInstance(apiServiceProvider.get());
  }

  public static UploadFilePresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new UploadFilePresenter_Factory(apiServiceProvider);
  }

  public static UploadFilePresenter newInstance(ApiService apiService) {
    return new UploadFilePresenter(apiService);
  }
}
