/*
 * Supplies the ApiResponse.Factory that NetworkModule.provideResponseFactory creates from a Moshi
 * instance. The result is the response factory type the call adapter factory in this package
 * consumes, placing this step between the parser and the call adapter.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.network.response.ApiResponse;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class NetworkModule_ProvideResponseFactoryFactory implements Factory<ApiResponse.Factory> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideResponseFactoryFactory(NetworkModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static NetworkModule_ProvideResponseFactoryFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideResponseFactoryFactory(module, moshiProvider);
  }

  public static ApiResponse.Factory provideResponseFactory(NetworkModule module, Moshi moshi) {
    return Preconditions.e(module.provideResponseFactory(moshi));
  }

  @Override
  public ApiResponse.Factory get() {
    // Moshi is pulled from the provider on each call before the module method runs.
    return provideResponseFactory(module, moshiProvider.get());
  }
}
