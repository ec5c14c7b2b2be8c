/*
 * Supplies MediaApi by passing a Retrofit instance from its provider to
 * NetworkModule.provideMediaApi. The static provideMediaApi does the work and get only resolves
 * the Retrofit dependency first, so code already holding a Retrofit can skip the provider.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.api.MediaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMediaApiFactory implements Factory<MediaApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMediaApiFactory(NetworkModule module,
                                              Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideMediaApiFactory create(NetworkModule module,
                                                            Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMediaApiFactory(module, retrofitProvider);
  }

  public static MediaApi provideMediaApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.e(module.provideMediaApi(retrofit));
  }

  @Override
  public MediaApi get() {
    // Retrofit is requested from the provider every time, and the MediaApi is not kept in this
    // object.
    return provideMediaApi(module, retrofitProvider.get());
  }
}
