/*
 * Supplies the Retrofit instance from NetworkModule.provideJivoRetrofit, combining an
 * OkHttpClient, a Converter.Factory and a CallAdapter.Factory. Those three are the types produced
 * by the client, converter and call adapter factories in this package, and Retrofit in turn is the
 * type the MediaApi, PushApi, SdkApi and TelemetryApi factories take as input, so this factory
 * sits in the middle of the network chain.
 */
package com.fensanix.sdk.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideJivoRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<CallAdapter.Factory> callAdapterProvider;

  public NetworkModule_ProvideJivoRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.callAdapterProvider = callAdapterProvider;
  }

  public static NetworkModule_ProvideJivoRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterProvider) {
    return new NetworkModule_ProvideJivoRetrofitFactory(module, clientProvider, converterProvider, callAdapterProvider);
  }

  public static Retrofit provideJivoRetrofit(NetworkModule module,
      OkHttpClient client, Converter.Factory converter, CallAdapter.Factory callAdapter) {
    return Preconditions.e(module.provideJivoRetrofit(client, converter, callAdapter));
  }

  @Override
  public Retrofit get() {
    // The client, converter and call adapter are requested in that order on each call, and all
    // three must be obtained before the module method runs.
    return provideJivoRetrofit(module, clientProvider.get(), converterProvider.get(), callAdapterProvider.get());
  }
}
