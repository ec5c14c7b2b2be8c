/*
 * Supplies TelemetryApi from a Retrofit instance via NetworkModule.provideTelemetryApi. It follows
 * the same shape as the other API factories here: a module field, one Retrofit provider, a static
 * method doing the module call, and get wiring the two together.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.api.TelemetryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTelemetryApiFactory implements Factory<TelemetryApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTelemetryApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideTelemetryApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTelemetryApiFactory(module, retrofitProvider);
  }

  public static TelemetryApi provideTelemetryApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.e(module.provideTelemetryApi(retrofit));
  }

  @Override
  public TelemetryApi get() {
    // The Retrofit provider is asked only when get runs, not at construction.
    return provideTelemetryApi(module, retrofitProvider.get());
  }
}
