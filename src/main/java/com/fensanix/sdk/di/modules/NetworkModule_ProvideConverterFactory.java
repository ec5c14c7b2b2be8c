/*
 * Supplies the Retrofit Converter.Factory that NetworkModule.provideConverter builds around a
 * Moshi instance. get pulls Moshi from its provider and hands it to the static provideConverter,
 * which can also be called directly with an existing Moshi.
 */
package com.fensanix.sdk.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import retrofit2.Converter;

public final class NetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  /**
   * Moshi is the type ParseModule_ProvideParserFactory supplies, so the converter and the response
   * factory are built from the same kind of parser.
   */
  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideConverterFactory(NetworkModule module,
                                               Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static NetworkModule_ProvideConverterFactory create(NetworkModule module,
                                                             Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideConverterFactory(module, moshiProvider);
  }

  public static Converter.Factory provideConverter(NetworkModule module, Moshi moshi) {
    return Preconditions.e(module.provideConverter(moshi));
  }

  @Override
  public Converter.Factory get() {
    return provideConverter(module, moshiProvider.get());
  }
}
