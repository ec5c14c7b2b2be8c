/*
 * Creates PendingRepositoryImpl objects for dependency injection. The factory stores providers for
 * schedulers, shared storage and Moshi, and each get call resolves them in that order and hands
 * them to newInstance, which calls the repository constructor with the same order.
 */
package com.fensanix.sdk.model.repository.pending;

import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import inject.Provider;

public final class PendingRepositoryImpl_Factory implements Factory<PendingRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  /**
   * Moshi comes from the Moshi JSON library and is passed unchanged to the repository.
   */
  private final Provider<Moshi> moshiProvider;

  public PendingRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<Moshi> moshiProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PendingRepositoryImpl get() {
    // All three providers are read on every call, so no dependency is held between calls and each
    // call yields a new repository.
    return newInstance(schedulersProvider.get(), storageProvider.get(), moshiProvider.get());
  }

  /**
   * Only stores the three providers. Nothing is resolved until get runs.
   */
  public static PendingRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<Moshi> moshiProvider) {
    return new PendingRepositoryImpl_Factory(schedulersProvider, storageProvider, moshiProvider);
  }

  /**
   * Builds the repository from dependencies that are already resolved, with no providers involved.
   */
  public static PendingRepositoryImpl newInstance(Schedulers schedulers, SharedStorage storage,
      Moshi moshi) {
    return new PendingRepositoryImpl(schedulers, storage, moshi);
  }
}
