/*
 * Assembles UploadRepositoryImpl from four dependencies, an SdkContext, Schedulers, a MediaApi and
 * SharedStorage, each reached through its own provider. Building the factory stores the providers
 * without calling them. get() then resolves all four in constructor order and builds a new
 * repository on every call. newInstance() offers the same construction to callers that already
 * hold the dependencies.
 */
package com.fensanix.sdk.model.repository.upload;

import com.fensanix.sdk.api.MediaApi;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class UploadRepositoryImpl_Factory implements Factory<UploadRepositoryImpl> {
  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<MediaApi> apiProvider;

  private final Provider<SharedStorage> storageProvider;

  public UploadRepositoryImpl_Factory(Provider<SdkContext> sdkContextProvider,
      Provider<Schedulers> schedulersProvider, Provider<MediaApi> apiProvider,
      Provider<SharedStorage> storageProvider) {
    this.sdkContextProvider = sdkContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  public static UploadRepositoryImpl_Factory create(Provider<SdkContext> sdkContextProvider,
      Provider<Schedulers> schedulersProvider, Provider<MediaApi> apiProvider,
      Provider<SharedStorage> storageProvider) {
    return new UploadRepositoryImpl_Factory(sdkContextProvider, schedulersProvider, apiProvider, storageProvider);
  }

  public static UploadRepositoryImpl newInstance(SdkContext sdkContext, Schedulers schedulers,
      MediaApi api, SharedStorage storage) {
    return new UploadRepositoryImpl(sdkContext, schedulers, api, storage);
  }

  @Override
  public UploadRepositoryImpl get() {
    // Arguments are evaluated left to right. If any provider throws, the exception leaves get(),
    // the providers after it are not called, and no repository is built.
    return newInstance(sdkContextProvider.get(), schedulersProvider.get(), apiProvider.get(), storageProvider.get());
  }
}
