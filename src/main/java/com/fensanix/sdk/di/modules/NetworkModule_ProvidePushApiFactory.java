/*
 * Supplies PushApi by handing a Retrofit instance to NetworkModule.providePushApi. get resolves
 * Retrofit from its provider and forwards it to the static providePushApi; PushApi is one of the
 * inputs the RemoteMessageHandler factory in this package requires.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.api.PushApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePushApiFactory implements Factory<PushApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePushApiFactory(NetworkModule module,
                                             Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvidePushApiFactory create(NetworkModule module,
                                                           Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePushApiFactory(module, retrofitProvider);
  }

  public static PushApi providePushApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.e(module.providePushApi(retrofit));
  }

  @Override
  public PushApi get() {
    // Nothing is cached, so each call repeats the provider lookup and the module call.
    return providePushApi(module, retrofitProvider.get());
  }
}
