/*
 * Supplies the OkHttpClient produced by NetworkModule.provideOkHttpClient from an SdkContext, a
 * SharedStorage and a Logger. The three providers are stored at construction and only read when
 * get runs, which then delegates to the static provideOkHttpClient; its output is the client type
 * the Retrofit factory in this package takes.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.logger.Logger;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import inject.Provider;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<SharedStorage> storageProvider;

  /**
   * This Logger is the type SdkModule_ProvideLoggerFactory returns, built from a DebugLogger.
   */
  private final Provider<Logger> loggerProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<SdkContext> sdkContextProvider, Provider<SharedStorage> storageProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<SdkContext> sdkContextProvider, Provider<SharedStorage> storageProvider,
      Provider<Logger> loggerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, sdkContextProvider, storageProvider, loggerProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module,
      SdkContext sdkContext, SharedStorage storage, Logger logger) {
    return Preconditions.e(module.provideOkHttpClient(sdkContext, storage, logger));
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried in argument order: context, storage, then logger.
    return provideOkHttpClient(module, sdkContextProvider.get(), storageProvider.get(), loggerProvider.get());
  }
}
