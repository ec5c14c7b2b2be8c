/*
 * Supplies SdkApi by passing a Retrofit from its provider to NetworkModule.provideSdkApi.
 * Instances come either from create followed by get, or from calling the static provideSdkApi with
 * a Retrofit already at hand.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.api.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSdkApiFactory implements Factory<SdkApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSdkApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideSdkApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSdkApiFactory(module, retrofitProvider);
  }

  public static SdkApi provideSdkApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.e(module.provideSdkApi(retrofit));
  }

  @Override
  public SdkApi get() {
    // Each call resolves Retrofit again and holds no reference to the returned SdkApi.
    return provideSdkApi(module, retrofitProvider.get());
  }
}
