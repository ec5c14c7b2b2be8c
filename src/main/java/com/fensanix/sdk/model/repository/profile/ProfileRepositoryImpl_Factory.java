/*
 * Builds ProfileRepositoryImpl objects for a Dagger graph: the constructor or create() stores one
 * provider per dependency, and each get() pulls a Schedulers and a SharedStorage from those
 * providers and passes them to newInstance. Every get() runs new, so each call makes a fresh
 * repository, and any caching has to happen around this factory.
 */
package com.fensanix.sdk.model.repository.profile;

import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  public ProfileRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
  }

  public static ProfileRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider) {
    return new ProfileRepositoryImpl_Factory(schedulersProvider, storageProvider);
  }

  public static ProfileRepositoryImpl newInstance(Schedulers schedulers, SharedStorage storage) {
    return new ProfileRepositoryImpl(schedulers, storage);
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Providers are read here and not when the factory is built, so dependencies are resolved on
    // each call.
    return newInstance(schedulersProvider.get(), storageProvider.get());
  }
}
