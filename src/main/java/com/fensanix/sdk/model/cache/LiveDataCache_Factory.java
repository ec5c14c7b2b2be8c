/*
 * Builds LiveDataCache instances for dependency injection. The factory holds a provider of
 * producers, and each get call takes a producer from that provider and passes it to newInstance,
 * which hands it to the LiveDataCache constructor.
 */
package com.fensanix.sdk.model.cache;

import androidx.lifecycle.LiveData;

import dagger.internal.Factory;

import inject.Provider;

import function.Producer;

public final class LiveDataCache_Factory<K, LD extends LiveData<T>, T> implements Factory<LiveDataCache<K, LD, T>> {
  private final Provider<Producer<? extends LD>> producerProvider;

  public LiveDataCache_Factory(Provider<Producer<? extends LD>> producerProvider) {
    this.producerProvider = producerProvider;
  }

  @Override
  public LiveDataCache<K, LD, T> get() {
    // Each call builds a new cache, and the producer it receives is whatever the provider returns
    // at that moment.
    return newInstance(producerProvider.get());
  }

  public static <K, LD extends LiveData<T>, T> LiveDataCache_Factory<K, LD, T> create(
      Provider<Producer<? extends LD>> producerProvider) {
    return new LiveDataCache_Factory<>(producerProvider);
  }

  /**
   * Lets callers that already hold a producer build a cache without going through a provider.
   */
  public static <K, LD extends LiveData<T>, T> LiveDataCache<K, LD, T> newInstance(
      Producer<? extends LD> producer) {
    return new LiveDataCache<>(producer);
  }
}
