/*
 * Supplies the Retrofit CallAdapter.Factory built by NetworkModule.provideCallAdapter from a
 * Schedulers instance and an ApiResponse.Factory. Both inputs come from providers held in fields
 * and are resolved in get before the static provideCallAdapter forwards them to the module.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.network.response.ApiResponse;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideCallAdapterFactory implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * The ApiResponse.Factory input is the type NetworkModule_ProvideResponseFactoryFactory produces
   * from Moshi.
   */
  private final Provider<ApiResponse.Factory> responseFactoryProvider;

  public NetworkModule_ProvideCallAdapterFactory(NetworkModule module,
      Provider<Schedulers> schedulersProvider,
      Provider<ApiResponse.Factory> responseFactoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  public static NetworkModule_ProvideCallAdapterFactory create(NetworkModule module,
      Provider<Schedulers> schedulersProvider,
      Provider<ApiResponse.Factory> responseFactoryProvider) {
    return new NetworkModule_ProvideCallAdapterFactory(module, schedulersProvider, responseFactoryProvider);
  }

  public static CallAdapter.Factory provideCallAdapter(NetworkModule module,
      Schedulers schedulers, ApiResponse.Factory responseFactory) {
    return Preconditions.e(module.provideCallAdapter(schedulers, responseFactory));
  }

  @Override
  public CallAdapter.Factory get() {
    // Arguments are evaluated left to right, so the schedulers provider is asked before the
    // response factory provider, and both on every call.
    return provideCallAdapter(module, schedulersProvider.get(), responseFactoryProvider.get());
  }
}
